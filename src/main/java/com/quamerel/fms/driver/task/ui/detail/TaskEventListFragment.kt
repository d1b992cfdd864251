/*
 * Shows a task's events in a vertical list and reports to the host whether that list has any
 * items. newInstance puts the task id in the arguments, and parseArguments reads it back. loadData
 * builds the adapter and asks TaskEventViewModel for the events. initView's observer then pushes
 * each emitted list into the adapter and calls the listener. The adapter must be assigned before
 * the first emission reaches that observer.
 */
package com.quamerel.fms.driver.task.ui.detail

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BindingVariables
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.bridge.state.TaskEventViewModel
import com.quamerel.fms.driver.task.data.TaskEventListEntity
import com.quamerel.fms.driver.task.databinding.TaskFragmentEventListBinding
import com.quamerel.fms.driver.task.ui.adapter.TaskEventListAdapter

/**
 * @Desc:   事件列表
 */
class TaskEventListFragment : BaseMvvmFragment<TaskFragmentEventListBinding, TaskEventViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(taskId: Long?): TaskEventListFragment {
            val fragment = TaskEventListFragment()
            val bundle = Bundle()
            // A null taskId is stored as -1, the same default parseArguments uses, so a null id
            // and a missing id look the same.
            bundle.putLong("TASK_INTENT_KEY_ID", taskId ?: -1L)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var taskId: Long = -1

    /**
     * Assigned in loadData and read by the initView observer, so reading it before loadData runs
     * throws.
     */
    private lateinit var adapter: TaskEventListAdapter

    private var listener : EventListListener? = null

    override fun parseArguments(bundle: Bundle) {
        taskId = bundle.getLong("TASK_INTENT_KEY_ID", -1)
    }

    override fun createViewModel(): TaskEventViewModel {
        return getFragmentViewModel(TaskEventViewModel::class.java)
    }

    override fun getViewConfig(): BindingVariables {
        return BindingVariables(R.layout.task_fragment_event_list)
    }

    override fun loadData() {
        adapter = TaskEventListAdapter(activity)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        // Sends the stored id, or -1 when none was given.
        viewModel.loadEvents(taskId, 1)
    }

    override fun initView() {
        viewModel.eventsLiveData.observe(this, Observer<List<TaskEventListEntity>> {
            adapter.setDataList(it)
            // A null or empty list gives false, and a list of three events gives true.
            listener?.onListVisibilityChanged(it.isNullOrEmpty().not())
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Callbacks reach only a host that implements EventListListener; otherwise listener stays
        // null and visibility changes are dropped.
        if (context is EventListListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to a host it has left.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface EventListListener {
        fun onListVisibilityChanged(isOpen : Boolean) //列表是否可见
    }
}
