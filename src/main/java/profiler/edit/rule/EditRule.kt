/*
 * Contract for an input-field rule: it validates entered text and configures field attributes.
 */
package profiler.edit.rule

import com.quamerel.fms.driver.profiler.data.source.edit.EditInputData

interface EditRule {

    //数据规则
    fun isValid(text: String): Boolean

    //属性规则
    fun configure(data: EditInputData)
}
