/*
 * Defines one shared intent key constant whose value equals its own name.
 */
package com.quamerel.fms.driver.common.data.consts

class CommonIntentConsts {
    companion object {
        const val COMMON_INTENT_KEY_SELECT_PAGE = "COMMON_INTENT_KEY_SELECT_PAGE"
    }
}
