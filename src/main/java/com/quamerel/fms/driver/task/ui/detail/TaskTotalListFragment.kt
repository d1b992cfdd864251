/*
 * Shows a task's summary as five fixed rows in a RecyclerView: onPrepare seeds tripList with
 * placeholder rows and hands that same list to TaskTotalAdapter, and later updates overwrite rows
 * by index and then notify the adapter. Row 0 holds the four scores from the view model's
 * taskLiveData, which loadData requests for the id kept in the arguments. Rows 1 to 4 come from
 * updateTripInfo: times and points, fuel and mileage. onPrepare must run before either update,
 * since both replace existing rows with set and use the lateinit adapter.
 */
package com.quamerel.fms.driver.task.ui.detail

import android.os.Bundle
import androidx.lifecycle.Observer
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.bridge.state.TaskEventViewModel
import com.quamerel.fms.driver.task.data.TaskByTaskIdEntity
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity
import com.quamerel.fms.driver.task.data.TaskTripBeanEntity
import com.quamerel.fms.driver.task.databinding.TaskTotalListFragmentBinding
import com.quamerel.fms.driver.task.ui.adapter.TaskTotalAdapter
import app.databinding.BindingVariables
import app.ext.doubleToIntOrDefault
import app.ext.stringOrDefault
import com.quamerel.fms.driver.BR
import java.text.DecimalFormat

class TaskTotalListFragment() :
    BaseMvvmFragment<TaskTotalListFragmentBinding, TaskEventViewModel>() {
    // The id travels in the arguments, so a fragment the system restores without it still has it.
    constructor(taskId: Long) : this() {
        arguments = Bundle().apply { putLong("TASK_INTENT_KEY_ID", taskId) }
    }
    /**
     * requireArguments throws when the fragment has no arguments at all, and getLong yields 0 when
     * the bundle lacks the key.
     */
    private val mTaskId: Long get() = requireArguments().getLong("TASK_INTENT_KEY_ID")

    /**
     * The adapter receives this same list instance, so the index writes below show up once
     * notifyDataSetChanged runs; after onPrepare it holds exactly five rows.
     */
    private val tripList: MutableList<TaskTripBeanEntity> = ArrayList()
    private lateinit var taskTotalAdapter: TaskTotalAdapter

    //实时数据观察者
    private val taskObserver =
        Observer<TaskByTaskIdEntity> { modelNetworkInfoBeanEntity ->
            val driverScore = String.format("%.0f", modelNetworkInfoBeanEntity.getDrivingBehaviorScore())
            val mileageScore = String.format("%.0f", modelNetworkInfoBeanEntity.getMileageScore())
            val timelyScore = String.format("%.0f", modelNetworkInfoBeanEntity.getTimelyScore())
            val totalScore = String.format("%.0f", modelNetworkInfoBeanEntity.getTotalScore())

            // Each score is formatted with "%.0f", which rounds to a whole number, so 87.6 becomes
            // "88"; the four results replace placeholder row 0.
            tripList[0] = TaskTripBeanEntity(
                driverScore,
                mileageScore,
                timelyScore,
                totalScore
            )
            taskTotalAdapter.notifyDataSetChanged()

        }

    //    加载任务数据并观察
    private fun observeTaskData() {
        // The load starts before observing; the observer fires only while this fragment is at
        // least started, and then receives the latest value held.
        viewModel.loadTask(mTaskId)
        viewModel.taskLiveData.observe(this, taskObserver)

    }

    override fun createViewModel(): TaskEventViewModel {
        return getFragmentViewModel(TaskEventViewModel::class.java)
    }

    fun updateTripInfo(it: TaskDetailsDataEntity) {
        // Row 1 holds the planned start time, the departure time and the start point, each passed
        // through stringOrDefault.
        tripList[1] = TaskTripBeanEntity(
            it.task?.startTime.stringOrDefault(),
            it.task?.departTime.stringOrDefault(),
            it.transportLine?.startPoint.stringOrDefault(),
            "",
            0
        )

        // A null status counts as 0, so only status 50 shows arriveTime as the end row's actual
        // time; every other status shows statusTime.
        if ((it.task?.status ?: 0) != 50) {
            tripList[2] = TaskTripBeanEntity(
                it.task?.endTime.stringOrDefault(), it.task?.statusTime.stringOrDefault(),
                it.transportLine?.endPoint.stringOrDefault(),
                "",
                1
            )
        } else {
            tripList[2] = TaskTripBeanEntity(
                it.task?.endTime.stringOrDefault(), it.task?.arriveTime.stringOrDefault(),
                it.transportLine?.endPoint.stringOrDefault(),
                "",
                1
            )
        }

        // Row 3 holds standard and actual fuel, each reduced to an Int by doubleToIntOrDefault
        // before becoming text.
        val standardFuel = it.transportLine?.standardOilConsumption.doubleToIntOrDefault()
        val realFuel = it.task?.fuelConsumption.doubleToIntOrDefault()
        tripList[3] = TaskTripBeanEntity(
            standardFuel.toString(), realFuel.toString(), "", "", 0
        )

        val format = DecimalFormat("0.0")
        val standardMileageValue =
            it.transportLine?.standardMileage?.toDouble().doubleToIntOrDefault()
        // Both mileage values are divided by 1000 and formatted with one decimal, so 12360 becomes
        // "12.4".
        val standardMileage = format.format(standardMileageValue / 1000.0)
        val mileageValue = it.task?.mileage?.toDouble().doubleToIntOrDefault()
        val mileage = format.format(mileageValue / 1000.0)
        tripList[4] = TaskTripBeanEntity(
            standardMileage, mileage, "", "", 1
        )

        taskTotalAdapter.notifyDataSetChanged()
    }

    override fun getViewConfig(): BindingVariables =
        BindingVariables(R.layout.task_total_list_fragment)
            .setVariable(BR.viewModel, viewModel)

    override fun loadData() {
        observeTaskData()
    }

    override fun onPrepare() {
        tripList.clear()

        // Placeholder rows go in fixed order (scores, start, end, fuel, mileage); the observer and
        // updateTripInfo rely on these indexes 0 to 4.
        tripList.add(
            TaskTripBeanEntity("0", "0", "0", "0")
        )
        tripList.add(
            TaskTripBeanEntity(
                "",
                "",
                "",
                "延迟",
                0
            )
        )
        tripList.add(
            TaskTripBeanEntity(
                "",
                "",
                "",
                "延迟",
                1
            )
        )
        tripList.add(
            TaskTripBeanEntity(
                "0",
                "0",
                "",
                "0L",
                0
            )
        )
        tripList.add(
            TaskTripBeanEntity(
                "0",
                "0",
                "",
                "正常",
                1
            )
        )

        // Until this runs, the lateinit taskTotalAdapter is uninitialized, and the observer and
        // updateTripInfo both call it.
        taskTotalAdapter = TaskTotalAdapter(activity, tripList)
        mBinding.taskRvTotal.adapter = taskTotalAdapter

    }

    override fun onDestroy() {
        super.onDestroy()
        taskTotalAdapter.refreshHeader()
    }
}
