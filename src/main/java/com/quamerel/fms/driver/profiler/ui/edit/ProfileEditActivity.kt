/*
 * Shows a text-input screen for one profile field and returns the entered text to the caller.
 * handleArguments stores the title, default text and an integer flag from the launch bundle.
 * initData has EditRuleRegistry fill an EditInputData for that flag, then copies its length limit
 * and input type into the view model. On confirm, the same flag and the current text go to the
 * registry's validate. Only a true result sends the text back with RESULT_OK.
 */
package com.quamerel.fms.driver.profiler.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.databinding.BindingVariables
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel
import com.quamerel.fms.driver.profiler.data.source.edit.EditInputData
import profiler.edit.rule.EditRuleRegistry
import com.quamerel.fms.driver.BR
import com.quamerel.tms.driver.profiler.R
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityProfilerEditBinding

class ProfileEditActivity : BaseMvvmActivity<ProfilerActivityProfilerEditBinding, ProfilerEditViewModel>() {

    private var editTitle: String? = null
    private var defaultValue: String? = null
    /**
     * Stays 0 when the bundle has no flag key, and the registry is then configured and validated
     * with 0.
     */
    private var inputFlag = 0

    private val inputData: EditInputData = EditInputData()

    /**
     * 是否设置编辑框长度上限
     * 编辑界面显示类型 InputType
     */
    private val controller: EditRuleRegistry = EditRuleRegistry()

    override fun initData() {
        //根据 flag 填充输入配置
        controller.configure(inputFlag, inputData)
        // A null maxLength or mInputType leaves that view-model value as it was.
        inputData.maxLength?.apply { mViewModel.maxLength.set(this) }
        inputData.mInputType?.apply { mViewModel.inputType.set(this) }
        // The title goes to inputText, while the default value seeds feedbackText, which is the
        // text that gets validated and returned.
        mViewModel.inputText.set(editTitle ?: "")
        mViewModel.feedbackText.value = defaultValue ?: ""
    }

    override fun createViewModel(): ProfilerEditViewModel {
        return obtainViewModel(ProfilerEditViewModel::class.java)
    }

    override fun handleArguments(bundle: Bundle) {
        bundle.apply {
            editTitle = getString("INTENT_KEY_EDIT_PROFILER_TITLE")
            defaultValue = getString("INTENT_KEY_EDIT_PROFILER_DEFAULT_VAL")
            inputFlag = getInt("INTENT_KEY_EDIT_PROFILER_FLAG", 0)
        }
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.profiler_activity_profiler_edit)
                .setVariable(BR.viewModel, mViewModel)
                .setVariable(BR.handler, EditConfirmHandler())
    }

    override fun lazyLoad() {}

    inner class EditConfirmHandler{
        fun onConfirm(){
            // Null text is validated and returned as an empty string. If validation fails, no
            // result is set and the screen stays open.
            if (controller.validate(inputFlag, mViewModel.feedbackText.value ?: "")) {
                val it = Intent()
                it.putExtra("RESULT_KEY_INPUT_VALUE",mViewModel.feedbackText.value ?: "")
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
    }

}
