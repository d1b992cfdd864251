/*
 * Holds bindable state for a generic edit field: its text, input type, length limit and a list of
 * radio buttons.
 */
package com.quamerel.fms.driver.profiler.bridge.state

import android.text.InputType
import android.widget.RadioButton
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.quamerel.fms.base.bridge.BaseViewModel

/**
 * The input type defaults to multi-line text and the length limit defaults to 30. inputText is a
 * binding field, while feedbackText is LiveData.
 */
class ProfilerEditViewModel : BaseViewModel() {

    /**
     * 输入框文本
     */
    val inputText = ObservableField<String>()

    /**
     *  输入框文本
     */
    val feedbackText = MutableLiveData<String>()

    /**
     * 输入框输入类型
     */
    val inputType = ObservableInt(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)

    /**
     * 输入框最大输入长度
     */
    val maxLength = ObservableInt(30)

    val radioButtons = ObservableField<List<RadioButton>>()

}
