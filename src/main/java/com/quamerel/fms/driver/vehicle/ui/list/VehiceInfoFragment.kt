/*
 * Displays a vehicle's details as a header view plus a list of labelled rows, some of which stay
 * hidden until the user expands them. A refresh event observed in onCreate supplies the VIN and
 * starts loading. loadData sets up the adapter and observes vehicleDetail, copying each field into
 * the row whose id matches. The adapter shows the full row list when expanded and otherwise only
 * rows whose isExtend is false. lazyLoad and loadData load only after the VIN has been set.
 */
package com.quamerel.fms.driver.vehicle.ui.list

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.bridge.state.VehicleInfoViewModel
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import com.quamerel.fms.driver.vehicle.data.VehicleInfoEntity
import com.quamerel.fms.driver.vehicle.data.VehicleLocalData
import com.quamerel.fms.driver.vehicle.databinding.VehicleInfoFragmentBinding
import com.quamerel.fms.driver.vehicle.ui.adapter.VehicleInfoAdapter
import com.quamerel.fms.driver.vehicle.ui.adapter.holder.VehicleInfoHeadView
import app.databinding.BindingVariables
import app.event.AppLiveEventBus
import app.util2.NumberFormatUtils
import com.quamerel.fms.driver.BR as BindingIds

class VehiceInfoFragment : BaseMvvmFragment<VehicleInfoFragmentBinding, VehicleInfoViewModel>() {

    private lateinit var vehicleInfoAdapter: VehicleInfoAdapter
    /**
     * These row entities are changed in place on every detail update, so each row keeps its
     * previous content whenever an update does not assign it.
     */
    private var vehicleInfoList: List<VehicleInfoEntity> = VehicleLocalData.vehicleInfoList()
    /**
     * Stays as it is across reloads, so a refresh keeps the user's current expand choice.
     */
    private var isExpanded = false
    private lateinit var vehicleInfoHeadView: VehicleInfoHeadView
    /**
     * Assigned only by the refresh event in onCreate; nothing loads before that event arrives.
     */
    private lateinit var vin: String

    override fun isLazyLoad(): Boolean {
        return true
    }

    /**
     * Does nothing until the refresh event has assigned vin. The second argument is true here and
     * false in the event handler.
     */
    fun lazyLoad() {
        if (::vin.isInitialized) viewModel.loadVehicleInfo(vin, true)
    }

    override fun onReload() = lazyLoad()

    override fun createViewModel(): VehicleInfoViewModel {
        return getFragmentViewModel(VehicleInfoViewModel::class.java)
    }

    override fun getViewConfig(): BindingVariables {
        return BindingVariables(R.layout.vehicle_info_fragment)
            .setVariable(BindingIds.viewModel, viewModel)
    }

    override fun loadData() {
        vehicleInfoAdapter = VehicleInfoAdapter(activity, null)
        vehicleInfoHeadView = VehicleInfoHeadView(activity)
        vehicleInfoAdapter.addHeaderView(vehicleInfoHeadView.binding.root)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = vehicleInfoAdapter
        viewModel.vehicleDetail.observe(this) { data ->
            vehicleInfoHeadView.showVehicleDetail(data)
            for (entity in vehicleInfoList) {
                when (entity.id) {
                    VehicleLocalData.VEHICLEINFO_NICKNAME -> {
                        entity.content = data.nickName
                    }
                    VehicleLocalData.VEHICLEINFO_RATEDLOAD -> {
                        if (!TextUtils.isEmpty(data.ratedLoad)) {
                            entity.content =
                                NumberFormatUtils.formatOneDecimal(data.ratedLoad?.toDouble())
                        }
                    }
                    VehicleLocalData.VEHICLEINFO_TIREAMT -> {
                        entity.content = data.tireAmt
                    }
                    VehicleLocalData.VEHICLEINFO_AXLEAMT -> {
                        entity.content = data.axleAmt
                    }
                    VehicleLocalData.VEHICLEINFO_ENGINEBRAND -> {
                        entity.content = data.engineBrandName
                    }
                    VehicleLocalData.VEHICLEINFO_ENGINEMODEL -> {
                        entity.content = data.engineModel
                    }
                    VehicleLocalData.VEHICLEINFO_ENERGYTYPE -> {
                        // A non-empty code goes through toInt and getEnergyTypeText, so "2" gives
                        // the second label. A null or empty code is copied unchanged.
                        if (data.energyType != null && !TextUtils.isEmpty(data.energyType)) {
                            entity.content = getEnergyTypeText(data.energyType!!.toInt())
                        } else {
                            entity.content = data.energyType
                        }
                    }
                    VehicleLocalData.VEHICLEINFO_GEARBOXBRAND -> {
                        entity.content = data.gearboxBrand
                    }
                    VehicleLocalData.VEHICLEINFO_DRIVER1 -> {
                        entity.content = data.driverName1
                    }
                    VehicleLocalData.VEHICLEINFO_DRIVER2 -> {
                        entity.content = data.driverName2
                    }
                    VehicleLocalData.VEHICLEINFO_DRIVINGLICENSE -> {
                        entity.content = data.drivingLicensePath
                    }
                    VehicleLocalData.VEHICLEINFO_OPERATIONCERT -> {
                        entity.content = data.operationCertPath
                    }
                }
            }
            // The filter runs on every update so the current expand state is kept. Collapsed mode
            // drops every row marked isExtend.
            vehicleInfoAdapter.setDataList(if (isExpanded) vehicleInfoList else vehicleInfoList.filter { !it.isExtend })
            vehicleInfoAdapter.notifyDataSetChanged()
        }
        // Tapping the expand item toggles between the short and the full list
        vehicleInfoAdapter.setOnItemClickListener { view, holder, position ->
            if (vehicleInfoAdapter.getDataList()[position].type == VehicleLocalData.VEHICLEINFO_TYPE_EXTEND) {
                vehicleInfoAdapter.setDataList(
                    if (isExpanded) {
                        isExpanded = false
                        // imgUrl holds the drawable's resource id as a string.
                        vehicleInfoAdapter.getDataList()[position].imgUrl =
                            R.drawable.vehiche_extend_open.toString()
                        vehicleInfoAdapter.getDataList()[position].name =
                            getString(R.string.vehicle_more)
                        vehicleInfoList.filter { !it.isExtend }
                    } else {
                        isExpanded = true
                        vehicleInfoAdapter.getDataList()[position].imgUrl =
                            R.drawable.vehiche_extend_close.toString()
                        vehicleInfoAdapter.getDataList()[position].name =
                            getString(R.string.vehicle_packup)
                        vehicleInfoList
                    }
                )
                vehicleInfoAdapter.notifyDataSetChanged()
            }
        }

        // Loads here only if the refresh event arrived before loadData ran. Otherwise loading
        // waits for that event.
        if (::vin.isInitialized) viewModel.loadVehicleInfo(vin, true)
    }

    /**
     * Maps energy codes 1 to 3 to display text. Any other code gives an empty string.
     */
    private fun getEnergyTypeText(energyType: Int): String {
        when (energyType) {
            1 -> return "燃油"
            2 -> return "电动"
            3 -> return "氢能源"
            else -> return ""
        }
    }

    override fun onPrepare() {
        initLoadService(mBinding.recyclerView)
    }

    /**
     * The observer is tied to the fragment's own lifecycle and assigns vin before loading, which
     * the isInitialized checks rely on. A null truck or vin gives an empty vin, and the cast fails
     * if the event carries another type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLiveEventBus.getEvent("VEHICHE_DETAIL_REFRESH").observe(this) {
            val driverTruckListBean = it.getValue() as DriverTruckListEntity
            vin = driverTruckListBean.truck?.vin ?: ""
            viewModel.loadVehicleInfo(vin, false)
        }
    }
}
