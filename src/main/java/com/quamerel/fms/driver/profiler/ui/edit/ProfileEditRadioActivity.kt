/*
 * Shows a single-choice screen built from radio buttons created at runtime, and returns the picked
 * integer id. handleArguments reads the title, a flag and a default id. lazyLoad maps the flag to
 * an option map from SelectDataFactory. It then creates one RadioButton per entry, using the map
 * key as the view id, checks the button matching the default, and hands the list to the view
 * model. The RadioGroup listener keeps selectedId current, and confirm returns it.
 */
package com.quamerel.fms.driver.profiler.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ext.dp
import app.databinding.BindingVariables
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import app.util.ResourceUtils
import com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel
import com.quamerel.fms.driver.profiler.data.source.other.SelectDataFactory
import com.quamerel.fms.driver.BR
import com.quamerel.tms.driver.profiler.R
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityProfilerEditRadioBinding

class ProfileEditRadioActivity : BaseMvvmActivity<ProfilerActivityProfilerEditRadioBinding, ProfilerEditViewModel>(), RadioGroup.OnCheckedChangeListener {

    private var editTitle: String? = null
    private var inputFlag = 0
    private var defaultValue = 0
    private var options: Map<Int, String>? = null
    /**
     * Starts at the default id, so confirming without touching any button returns the default.
     * onCheckedChanged replaces it with the id of the checked button.
     */
    private var selectedId = 0

    private val radioButtons: MutableList<RadioButton> = ArrayList()

    override fun createViewModel(): ProfilerEditViewModel {
        return obtainViewModel(ProfilerEditViewModel::class.java)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        selectedId = checkedId
    }

    override fun handleArguments(bundle: Bundle) {
        bundle.apply {
            editTitle = getString("INTENT_KEY_EDIT_PROFILER_TITLE")
            inputFlag = getInt("INTENT_KEY_EDIT_PROFILER_FLAG", 0)
            defaultValue = getInt("INTENT_KEY_RADIO_PROFILER_DEFAULT_VAL", 0)
            selectedId = defaultValue
        }
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.profiler_activity_profiler_edit_radio)
                .setVariable(BR.viewModel, mViewModel)
                .setVariable(BR.handler, RadioConfirmHandler())
                .setVariable(BR.checkedChangeListener, this)
    }

    override fun lazyLoad() {
        mViewModel.inputText.set(editTitle ?: "")
        //根据 flag 选择选项数据
        options = when (inputFlag) {
            4 -> SelectDataFactory.mBaseSex
            8 -> SelectDataFactory.mEducation
            38, 40 -> SelectDataFactory.mRightEndDate
            else -> null
        }

        // With no option map, no buttons are built and mViewModel.radioButtons is never set.
        // Confirm then returns defaultValue.
        if (options == null) return

        // Buttons are created in the map's iteration order.
        for ((id, text) in options!!) {
            val radioButton = RadioButton(this).apply {
                buttonDrawable = null
                // Short labels in small sets get wider side padding. A two-entry map with a
                // two-character label uses 28dp. A three-character label, or any map with four or
                // more entries, uses 14dp.
                if (text.length <= 2 && options!!.size < 4){
                    setPadding(28.dp, 6.dp, 28.dp, 6.dp)
                }else {
                    setPadding(14.dp, 6.dp, 14.dp, 6.dp)
                }
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = 5.dp
                    rightMargin = 5.dp
                }
                setTextColor(ResourceUtils.getColorStateList2(R.color.common_text_color_radio_white_to_black))
                setBackgroundResource(R.drawable.common_selector_bg_radio_orange_to_grey)
                // The map key becomes the view id, so onCheckedChanged receives the key itself and
                // confirm returns it unchanged.
                this.id = id
                this.text = text
            }
            radioButtons.add(radioButton)

            // If no key equals defaultValue, nothing is shown checked, but selectedId still holds
            // defaultValue.
            if (id == defaultValue) {
                radioButton.isChecked = true
            }
        }
        mViewModel.radioButtons.set(radioButtons)

    }

    inner class RadioConfirmHandler {
        fun onConfirm() {
            val it = Intent()
            // Sends whatever selectedId holds. This can be the default even when that id matches
            // no option.
            it.putExtra("RESULT_KEY_RADIO_VALUE",selectedId)
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }
}
