/*
 * Observable string fields that hold a task's detail values for data binding; each field holds
 * null until it is set.
 */
package task.detail.state

import androidx.databinding.ObservableField

/**
 *
 * ClassName      :  task.detail.state.TaskDetailViewState
 */
class TaskDetailViewState {
    /**
     * The fields are independent, so setting one notifies only that field's own observers.
     */
    val taskNo = ObservableField<String>()
    val taskName = ObservableField<String>()
    val address = ObservableField<String>()
    val contact = ObservableField<String>()
    val phone = ObservableField<String>()
    val startTime = ObservableField<String>()
    val endTime = ObservableField<String>()
    val remark = ObservableField<String>()
    val status = ObservableField<String>()
}
