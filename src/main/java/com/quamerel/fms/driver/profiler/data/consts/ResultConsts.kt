/*
 * Result extra keys for returning input, radio and new-phone values. Each string equals its
 * constant's name.
 */
package com.quamerel.fms.driver.profiler.data.consts

interface ResultConsts {
    companion object{
        const val RESULT_KEY_INPUT_VALUE = "RESULT_KEY_INPUT_VALUE"
        const val RESULT_KEY_RADIO_VALUE = "RESULT_KEY_RADIO_VALUE"
        const val RESULT_KEY_NEW_PHONE = "RESULT_KEY_NEW_PHONE"
    }
}
