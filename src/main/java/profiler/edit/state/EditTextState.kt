/*
 * Holds an edit field's text as an observable for data binding.
 */
package profiler.edit.state

import androidx.databinding.ObservableField

class EditTextState {
    val text = ObservableField<String>()
}
