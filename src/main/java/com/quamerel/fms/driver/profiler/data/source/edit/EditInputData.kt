/*
 * Carries an optional maximum length and input type for an editable field, both null by default.
 */
package com.quamerel.fms.driver.profiler.data.source.edit

data class EditInputData(
    var maxLength: Int? = null,
    var mInputType: Int? = null
)
