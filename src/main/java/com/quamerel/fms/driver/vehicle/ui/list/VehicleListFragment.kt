/*
 * Shows the driver's vehicles as a title bar naming the current vehicle, above a three-page tab
 * pager of child pages. The view model's vehicleList LiveData drives the title. On each emission
 * the code picks a vehicle: the remembered vin, else the first with tasking == 1, else the first
 * in the list. It then either opens RelateVehiclePopup so the user can switch, or posts the
 * vehicle on the "VEHICHE_DETAIL_REFRESH" event bus key for the child pages. onResume reads the
 * lateinit popup, so initView must create it first.
 */
package com.quamerel.fms.driver.vehicle.ui.list

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.common.adapter.CommonTabViewPagerAdapter
import com.quamerel.fms.driver.common.view.popwindow.PopwindowListener
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.bridge.state.VehicleListViewModel
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import com.quamerel.fms.driver.vehicle.databinding.VehicleFragmentListBinding
import app.databinding.BindingVariables
import app.util.ResourceUtils
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import com.quamerel.fms.driver.BR as BindingIds
import vehicle.share.ui.RelateVehiclePopup

/**
 * Description: 车辆列表页
 */

@Route(path = "/vehicle/list")
class VehicleListFragment : BaseMvvmFragment<VehicleFragmentListBinding, VehicleListViewModel>() {
    /**
     * Child pages for the pager, in the same order as the tab titles read from the string array in
     * loadData.
     */
    private val fragments = mutableListOf<Fragment>()
    private lateinit var mRelateVehiclePopWindow: RelateVehiclePopup
    /**
     * VIN of the vehicle last committed or picked. While it is null or empty, selection falls back
     * to the tasking rule; once it is set, it keeps the same vehicle across reloads.
     */
    private var vin: String? = null


    /**
     * The result does not come back here; it arrives through the vehicleList observer registered
     * in initView.
     */
    fun onRefresh() {
        viewModel.loadVehicleList(false)
    }

    override fun onReload() = onRefresh()

    override fun createViewModel(): VehicleListViewModel =
        getFragmentViewModel(VehicleListViewModel::class.java)

    override fun getViewConfig(): BindingVariables {
        return BindingVariables(R.layout.vehicle_fragment_list).setVariable(
            BindingIds.viewModel, viewModel
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun loadData() {
        // These titles also go to the adapter as page titles, so the array needs one entry per
        // child fragment added below.
        val tabs = resources.getStringArray(R.array.vehiche_detail_tags)
        tabs.forEach { tab ->
            requireView().findViewById<TabLayout>(R.id.tablayout).let { it.addTab(it.newTab().setText(tab)) }
        }
        fragments.add(VehicleRealTimeTrackingFragment())
        fragments.add(VehicleAnalysisFragment())
        fragments.add(VehiceInfoFragment())

        // A limit equal to the page count keeps every child page alive once created, so switching
        // tabs does not rebuild them.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = fragments.size
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = CommonTabViewPagerAdapter(
            childFragmentManager, fragments, tabs.toMutableList()
        )

        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                requireView().findViewById<TabLayout>(
                    R.id.tablayout
                )
            )
        )

        // setupWithViewPager repopulates the tabs from the adapter's page titles, which are the
        // same strings added above.
        requireView().findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(requireView().findViewById(R.id.viewpager))
    }

    override fun initView() {
        mRelateVehiclePopWindow = RelateVehiclePopup(requireActivity(),popwindowListener)
        viewModel.vehicleList.observe(viewLifecycleOwner) { data ->
            if (data.truckList.size > 0) {
                // For example, with vin null and the list [A(tasking 0), B(tasking 1)], index is
                // 1. If vin names a vehicle not in the list, indexOfFirst returns -1, and the
                // check below falls back to 0.
                var index = data.truckList.indexOfFirst {
                    if (vin.isNullOrEmpty()) {
                        it.tasking == 1
                    } else {
                        it.vin == vin
                    }
                }
                if (index < 0) {
                    index = 0
                }
                // A fresh emission replaces any open popup, so the popup never shows a stale list.
                if(mRelateVehiclePopWindow.isShowing){
                    mRelateVehiclePopWindow.dismiss()
                }
                // In switch mode the choice is only proposed: the popup opens with the arrow
                // pointing up, and vin and the detail pages wait for the user's pick. Otherwise
                // the vehicle is committed immediately.
                if (data.isSwitchVehicle && isResumed) {
                    requireView().findViewById<ImageView>(R.id.iv_title_arrow)
                        .setImageDrawable(ResourceUtils.getDrawable2(R.drawable.common_icon_arrow_up))
                    mRelateVehiclePopWindow.setVehicles(data.truckList)
                    mRelateVehiclePopWindow.selectPosition(index)
                    mRelateVehiclePopWindow.showWithVehicles(
                        requireView().findViewById<RelativeLayout>(R.id.rl_title_layout),
                        data.truckList
                    )
                } else {
                    postDetailRefresh(data.truckList[index])
                    vin = data.truckList[index].vin
                    requireView().findViewById<ImageView>(R.id.iv_title_arrow)
                        .setImageDrawable(resources.getDrawable(R.drawable.common_icon_arrow_down))
                }
                // The title is updated in both branches, so in switch mode it already names the
                // preselected candidate.
                updateTitle(data.truckList[index])
            } else {
                // An empty list clears the arrow and shows the no-data title; vin keeps its old
                // value.
                requireView().findViewById<ImageView>(R.id.iv_title_arrow).setImageDrawable(null)
                requireView().findViewById<TextView>(R.id.tv_title).text =
                    resources.getString(R.string.vehicle_list_nodata_title)
            }
        }
    }

    override fun onPrepare() {
        initLoadService(requireView().findViewById<LinearLayout>(R.id.contentView))
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitle(driverTruckList: DriverTruckListEntity) {
        val nickname =
            if (!TextUtils.isEmpty(driverTruckList.truck?.nickName)) "(${driverTruckList.truck?.nickName})" else ""
        requireView().findViewById<TextView>(R.id.tv_title).text =
            "${driverTruckList.truck?.lpn}$nickname"
    }

    private fun postDetailRefresh(driverTruckList: DriverTruckListEntity) {
        AppLiveEventBus.postEvent(
            "VEHICHE_DETAIL_REFRESH",
            AppLiveEvent(driverTruckList)
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloading while the popup is open would re-emit the list, and the observer would then
        // dismiss the popup under the user.
        if (!mRelateVehiclePopWindow.isShowing) {
            viewModel.loadVehicleList(false)
        }
    }

    private val popwindowListener: PopwindowListener = object : PopwindowListener {
        override fun onDismiss() {
            // The arrow is restored only when the popup holds vehicles, so the cleared icon of the
            // empty-list state stays cleared.
            if ((mRelateVehiclePopWindow.getVehicles()?.size ?: 0) > 0) {
                requireView().findViewById<ImageView>(R.id.iv_title_arrow)
                    .setImageDrawable(resources.getDrawable(R.drawable.common_icon_arrow_down))
            }
        }

        override fun onItemClick(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Storing vin here makes later reloads, such as the one in onResume, keep the user's
            // pick instead of reapplying the tasking rule.
            vin = mRelateVehiclePopWindow.getVehicles()?.get(position)?.vin
            mRelateVehiclePopWindow.getVehicles()?.get(position)?.let { updateTitle(it) }
            mRelateVehiclePopWindow.getVehicles()?.get(position)
                ?.let { postDetailRefresh(it) }
            mRelateVehiclePopWindow.dismiss()
        }

        override fun onSelectTime(
            date: Boolean,
            content: String,
            startTime: String,
            endTime: String
        ) {
            super.onSelectTime(date, content, startTime, endTime)
        }
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
