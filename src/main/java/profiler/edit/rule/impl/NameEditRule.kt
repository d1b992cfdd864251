/*
 * Accepts any name text; its only constraint is a 30-character maximum length.
 */
package profiler.edit.rule.impl

import com.quamerel.fms.driver.profiler.data.source.edit.EditInputData
import profiler.edit.rule.EditRule

class NameEditRule : EditRule {

    override fun isValid(text: String): Boolean = true

    override fun configure(data: EditInputData) {
        data.maxLength = 30
    }
}
