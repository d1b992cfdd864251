/*
 * Maps integer input-type flags to EditRule instances and forwards validation and configuration
 * calls to the rule registered for that flag.
 */
package profiler.edit.rule

import android.util.SparseArray
import com.quamerel.fms.driver.profiler.data.source.edit.EditInputData
import profiler.edit.rule.impl.CodeEditRule
import profiler.edit.rule.impl.ContentEditRule
import profiler.edit.rule.impl.IdCardEditRule
import profiler.edit.rule.impl.NameEditRule
import profiler.edit.rule.impl.NumberEditRule
import profiler.edit.rule.impl.RemarkEditRule

/**
 * 实现不同类型输入框的数据校验
 */
class EditRuleRegistry {

    private val rules = SparseArray<EditRule>()

    init {
        rules.apply {
            put(5, IdCardEditRule())
            put(9, NameEditRule())
            put(19, CodeEditRule())
            put(20, RemarkEditRule())
            put(34, NumberEditRule())
            put(35, ContentEditRule())
        }
    }

    /**
     * The flag must be one of the six registered keys; for any other key the lookup returns null
     * and the call throws.
     */
    fun validate(flag: Int, text: String): Boolean = rules[flag].isValid(text)

    fun configure(flag: Int, data: EditInputData) = rules[flag].configure(data)
}
