/*
 * Intent extra keys for passing an image URL and defaults for profile-edit and radio inputs. Each
 * string equals its constant's name. The sending and receiving screens must use the same constant
 * for their keys to match.
 */
package com.quamerel.fms.driver.profiler.data.consts

interface IntentConsts {

    companion object{

        const val INTENT_KEY_IMAGE_URL = "INTENT_KEY_IMAGE_URL"
        const val INTENT_KEY_EDIT_PROFILER_FLAG = "INTENT_KEY_EDIT_PROFILER_FLAG"
        const val INTENT_KEY_EDIT_PROFILER_TITLE = "INTENT_KEY_EDIT_PROFILER_TITLE"
        const val INTENT_KEY_EDIT_PROFILER_DEFAULT_VAL = "INTENT_KEY_EDIT_PROFILER_DEFAULT_VAL"
        const val INTENT_KEY_EDIT_PROFILER_IS_NEW_PAGE = "INTENT_KEY_EDIT_PROFILER_IS_NEW_PAGE"
        const val INTENT_KEY_EDIT_PROFILER_OLD_PHONE = "INTENT_KEY_EDIT_PROFILER_OLD_PHONE"
        const val INTENT_KEY_RADIO_PROFILER_DEFAULT_VAL = "INTENT_KEY_RADIO_PROFILER_DEFAULT_VAL"
    }
}
