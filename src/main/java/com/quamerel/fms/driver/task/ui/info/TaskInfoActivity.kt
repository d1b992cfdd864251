/*
 * Shows a task's details from data passed in the launch bundle rather than loaded here.
 * handleArguments reads the detail entity, the car list and a flag; lazyLoad then fills the
 * TaskDetailViewState bound to the layout, a two-column grid of standard fuel and mileage, and a
 * list of drivers. The line and driver lists belong to this activity and go to their adapters as
 * the same instances. Tapping a driver opens the dialer with that driver's number.
 */
package com.quamerel.fms.driver.task.ui.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.quamerel.fms.base.ui.activity.BaseActivity
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskCarListEntity
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity
import com.quamerel.fms.driver.task.data.TaskInfoDriverEntity
import com.quamerel.fms.driver.task.data.TaskInfoLineEntity
import com.quamerel.fms.driver.task.databinding.TaskActivityDetailInfoBinding
import com.quamerel.fms.driver.task.ui.adapter.TaskInfoDriverAdapter
import com.quamerel.fms.driver.task.ui.adapter.TaskInfoLineAdapter
import app.databinding.BindingVariables
import app.ext.doubleOrDefault
import app.ext.gone
import app.ext.stringOrDefault
import app.util.ResourceUtils
import com.quamerel.fms.driver.BR
import task.detail.state.TaskDetailViewState
import app.util2.NumberTextFormatter
import java.text.DecimalFormat

/**
 * Description Task Info Screen
 */
class TaskInfoActivity : BaseActivity<TaskActivityDetailInfoBinding>() {
    private var taskDetails: TaskDetailsDataEntity? = null
    private var carInfo: List<TaskCarListEntity?>? = null
    private var mLineAdapter: TaskInfoLineAdapter? = null
    private var mDriverAdapter: TaskInfoDriverAdapter? = null
    private var isMore: Boolean = false
    private val stateModel: TaskDetailViewState = TaskDetailViewState()
    private var taskId: Long = -1L
    private var address: String = ""
    private var listLine: MutableList<TaskInfoLineEntity> = ArrayList()
    private var taskDriverList: MutableList<TaskInfoDriverEntity> = ArrayList()
    /**
     * Adds the primary driver, then the secondary one, each only when its name is non-empty, so
     * the list holds zero to two entries; it appends without clearing, so a second call would
     * repeat them.
     */
    private fun addDriverInfo() {
        if (!TextUtils.isEmpty(taskDetails?.driver?.driver1Name)) {
            taskDriverList.add(
                TaskInfoDriverEntity(
                    taskDetails?.driver?.driver1photo,
                    taskDetails?.driver?.driver1Name,
                    "主司机",
                    taskDetails?.driver?.driver1Phone
                )
            )
        }
        if (!TextUtils.isEmpty(taskDetails?.driver?.driver2Name)) {
            taskDriverList.add(
                TaskInfoDriverEntity(
                    taskDetails?.driver?.driver2photo,
                    taskDetails?.driver?.driver2Name,
                    "副司机",
                    taskDetails?.driver?.driver2Phone
                )
            )
        }
    }

    /**
     * Clearing first leaves exactly three entries: fuel, an empty entry and mileage; in the
     * two-column grid, the empty entry takes the cell beside fuel and mileage starts the second
     * row.
     */
    private fun updateLineInfo(standardFuelConsumption: String, standardMiles: Int) {
        listLine.clear()
        val bl = TaskInfoLineEntity()
        bl.image = R.drawable.task_icon_oil_grey
        bl.name = "标定油耗"
        val size = standardFuelConsumption
        // The fuel text is the Double's toString, such as "25.0", passed through trimTrailingZeros
        // with "L" appended.
        bl.num = NumberTextFormatter.trimTrailingZeros(size) + "L"


        val mile = TaskInfoLineEntity()
        mile.image = R.drawable.task_icon_mileage_grey
        mile.name = "标准里程"
        val format = DecimalFormat("0.0")
        // Mileage is divided by 1000 with one decimal, so 150000 gives "150.0" before
        // trimTrailingZeros and the "km" suffix.
        val standardMileage = format.format(standardMiles.toDouble() / 1000)
        mile.num = NumberTextFormatter.trimTrailingZeros(standardMileage) + "km"
        listLine.add(bl)
        listLine.add(TaskInfoLineEntity())
        listLine.add(mile)
    }

    private fun bindTaskInfo() {
        // Each state field takes the value set here whatever its name: taskNo the task name,
        // taskName the start point, address the end point, contact and phone the planned times,
        // startTime the plate, endTime brand plus type, remark the VIN.
        stateModel.taskNo.set(taskDetails?.task?.taskName)
        stateModel.taskName.set(taskDetails?.transportLine?.startPoint)
        stateModel.address.set(taskDetails?.transportLine?.endPoint)
        //计划开始时间
        stateModel.contact.set(
            "计划开始时间：" + taskDetails?.task?.startTime.stringOrDefault()
        )
        //计划结束时间
        stateModel.phone.set(
            "计划结束时间：" + taskDetails?.task?.endTime.stringOrDefault()
        )
        //车牌号
        stateModel.startTime.set(taskDetails?.truck?.lpn)
        //    车辆品牌、型号
        stateModel.endTime.set(
            taskDetails?.truck?.carBrandName.stringOrDefault()
                .plus(taskDetails?.truck?.carTypeName.stringOrDefault())
        )
        //vin
        stateModel.remark.set(taskDetails?.truck?.vin)
        // The first car's address is used; a null or empty car list, or a null address, falls back
        // to the no-location string.
        address = if (carInfo != null && carInfo?.size!! > 0) {
            carInfo?.get(0)?.address
                ?: ResourceUtils.getString2(R.string.common_no_location)
        } else {
            ResourceUtils.getString2(R.string.common_no_location)
        }
        stateModel.status.set(address)
    }

    override fun handleArguments(bundle: Bundle) {
        taskId = bundle.getLong("TASK_INTENT_KEY_ID", -1L)
        // as? yields null when the key is absent or holds another type, and every later read of
        // taskDetails uses null-safe calls.
        taskDetails = bundle.getSerializable("TASK_INTENT_KEY_DETAIL_ENTITY") as? TaskDetailsDataEntity
        isMore = bundle.getBoolean("TASK_VEHICLE_SERVICE_EXPIRE", true)
        carInfo = bundle.getSerializable("TASK_INTENT_KEY_CAR_INFO") as? List<TaskCarListEntity?>
        // This second read, with default false, sets the value kept, so a bundle without the flag
        // leaves isMore false.
        isMore = bundle.getBoolean("TASK_VEHICLE_SERVICE_EXPIRE", false)
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.task_activity_detail_info)
            .setVariable(BR.info, stateModel)
    }

    override fun lazyLoad() {
        if (isMore) {
            mBinding.valueText1.gone()
        }
        bindTaskInfo()

        val standardFuelConsumption =
            taskDetails?.transportLine?.standardOilConsumption.doubleOrDefault().toString()
        val standardMiles = taskDetails?.transportLine?.standardMileage ?: 0

        updateLineInfo(standardFuelConsumption, standardMiles)
        mLineAdapter = TaskInfoLineAdapter(listLine)
        mBinding.dateList.layoutManager = GridLayoutManager(this, 2)
        mBinding.dateList.adapter = mLineAdapter

        addDriverInfo()
        // The adapter gets taskDriverList itself, so a click position indexes the same rows it
        // shows.
        mDriverAdapter = TaskInfoDriverAdapter(this, taskDriverList)
        mBinding.driverInfoList.adapter = mDriverAdapter
        mDriverAdapter?.setOnItemClickListener(object : TaskInfoDriverAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // ACTION_DIAL only opens the dialer with the number filled in; if starting it
                // throws, for example when no app handles the intent, a toast is shown instead.
                try {
                    // 跳转拨打电话界面
                    val telIntent = Intent(Intent.ACTION_DIAL)
                    val uri: Uri = Uri.parse(
                        "tel:" + taskDriverList[position].phone
                    )
                    telIntent.data = uri
                    startActivity(telIntent)
                } catch (e: java.lang.Exception) {
                    //拨打电话不成功
                    ToastUtils.show("无法拨打电话")
                }
            }
        })
    }
}
