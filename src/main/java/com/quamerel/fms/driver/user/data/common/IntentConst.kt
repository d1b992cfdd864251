/*
 * Intent extra keys used to pass an agreement title and content URL.
 */
package com.quamerel.fms.driver.user.data.common

interface IntentConst {
    companion object {
        const val USER_INTENT_KEY_AGREE_TITLE = "USER_INTENT_AGREE_TITLE_KEY"
        const val USER_INTENT_KEY_AGREE_CONTENT_URL = "USER_INTENT_KEY_AGREE_CONTENT_URL"
    }
}
