/*
 * Shows a driver's profile as a list of ProfilerData rows and saves each edit as a partial
 * ProfilerBody. initData fills the list and sends a clicked row to ProfilerDispatcher, with this
 * activity as the callback. The activity then serves as city picker, type selector and time
 * callback: it builds a ProfilerBody from userId plus one changed field and calls
 * submitDriverInfo. Observers in initView copy the loaded user detail into the rows, pass loaded
 * lists to the pending callback, turn an upload URL into a submission, and reload after each
 * submit or refresh event.
 */
package com.quamerel.fms.driver.profiler.ui.detail

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.activity.ActivityStack
import app.databinding.BindingVariables
import app.profiler.input.callback.BodyCallback
import app.profiler.input.callback.BodyResultDispatcher
import profiler.callback.CityPicker
import profiler.callback.CommonTypeSelector
import profiler.callback.TimeCallback
import profiler.callback.TypeSelectCallback
import profiler.handler.ProfilerDispatcher
import app.event.AppLiveEventBus
import app.util2.ClickUtils
import app.util2.JPushAliasHelper
import app.util2.PictureResultHandler
import app.util2.runIfFalse
import com.quamerel.fms.driver.BR
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.base.ui.adapter.XRvDataAdapter
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.common.utils.dialog.SystemDialog
import com.quamerel.fms.driver.common.weigets.HeaderBar
import com.quamerel.fms.driver.profiler.bridge.state.ProfilerViewModel
import com.quamerel.fms.driver.profiler.data.CityEntity
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.other.SelectDataFactory
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import com.quamerel.fms.driver.profiler.ui.detail.adapter.ProfilerAdapter
import com.quamerel.tms.driver.profiler.R
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityProfilerBinding

class ProfilerActivity : BaseMvvmActivity<ProfilerActivityProfilerBinding, ProfilerViewModel>(),
    CityPicker,
    TypeSelectCallback,
    CommonTypeSelector,
    TimeCallback {

    /**
     * The adapter holds this same list instance, so initData refills it in place and the detail
     * observer updates its items rather than replacing the list.
     */
    private val dataList = arrayListOf<ProfilerData>()
    private lateinit var mAdapter: ProfilerAdapter
    private val model: ProfilerDispatcher by lazy { ProfilerDispatcher() }
    /**
     * Holds the file type last reported through onTypeAdded or onTypeRemoved and starts empty.
     * uploadFile receives it, and the uploadUrl observer matches it against
     * SelectDataFactory.mFileType to choose the attachment field.
     */
    private var fileType = ""
    /**
     * Set from each loaded user detail, and every ProfilerBody is built with it, so a submission
     * made before the first detail arrives carries 0.
     */
    private var userId: Long = 0L
    /**
     * loadCities and loadCommonTypes each replace these callbacks, so only the most recent
     * requester receives the loaded list.
     */
    private var cityCallback: CityPicker.CityListCallback? = null
    private var typeCallback: CommonTypeSelector.CommonTypeListCallback? = null

    override fun lazyLoad() {
        // ignored
    }

    override fun initData() {
        dataList.clear()
        dataList.addAll(viewModel.getProfilerData())
        mAdapter = ProfilerAdapter(this@ProfilerActivity, dataList)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ProfilerActivity)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(object : XRvDataAdapter.OnItemClickListener {
            override fun onItemClick(v: View, holders: RecyclerView.ViewHolder, position: Int) {
                // A click is ignored unless ClickUtils.isIntervalElapsed returns true.
                if (ClickUtils.isIntervalElapsed()) {
                    model.dispatch(dataList[position], this@ProfilerActivity)
                }
            }
        })
        // Only starts the request; the rows are filled later by the userDetail observer.
        fetchData()
    }

    private fun fetchData() {
        viewModel.loadUserDetail()
    }

    override fun initView() {
        // 基本信息
        viewModel.userDetail.observe(this, Observer<UserDetailEntity> {
            // Each row is passed with the entity to dispatchUserDetail, and then the whole list is
            // redrawn once.
            userId = it.id.toLong()
            dataList.indices.forEach { index ->
                val data = dataList[index]
                model.dispatchUserDetail(it, data)
            }
            mAdapter.notifyDataSetChanged()
        })

        // 退出登录
        viewModel.sessionKey.observe(this, Observer {
            // The stored user is cleared first. Finishing every activity and opening the login
            // route happen only inside the alias-deletion callback, so they wait for that call.
            AccountManager.getInstance().clearUser()
            JPushAliasHelper.getInstance().deleteAlias(this@ProfilerActivity) {
                ActivityStack.getInstance().finishAll()
                ARouter.getInstance().build("/user/login").navigation(this@ProfilerActivity)
            }
        })

        // 城市列表
        viewModel.cities.observe(this, Observer<List<CityEntity>> {
            cityCallback?.onCitiesLoaded(it)
        })

        // 通用类型
        viewModel.commonTypes.observe(this@ProfilerActivity, Observer<List<CommonTypeEntity>> {
            typeCallback?.onCommonTypesLoaded(it)
        })

        // 车辆类型
        viewModel.vehicleTypes.observe(this@ProfilerActivity, Observer<List<CommonTypeEntity>> {
            // Both type lists go to the same typeCallback; loadCommonTypes decides by flag which
            // of the two gets loaded.
            typeCallback?.onCommonTypesLoaded(it)
        })

        // 上传文件
        viewModel.uploadUrl.observe(this, Observer<String> {
            val body = ProfilerBody(userId)
            // The entry whose value equals fileType supplies the key. Key 1 sets photo, 17 sets
            // dlAttachment and 33 sets qcAttachment, so if fileType equals the value stored under
            // key 17, the URL goes into dlAttachment. A match with any other key still submits a
            // body with only userId set. With no match, nothing is submitted.
            for (entry in SelectDataFactory.mFileType.entries) {
                val type = entry.key
                if (entry.value == fileType) {
                    when (type) {
                        1 -> {
                            body.photo = it
                        }

                        17 -> {
                            body.dlAttachment = it
                        }

                        33 -> {
                            body.qcAttachment = it
                        }
                    }
                    viewModel.submitDriverInfo(body)
                    break
                }
            }
        })

        // 提交完成
        viewModel.submitResult.observe(this@ProfilerActivity, Observer {
            // Reloading after each submit makes the rows show what the server now holds.
            fetchData()
        })

        AppLiveEventBus.getEvent("EVENT_TYPE_REFRESH_PROFILER_DATA").observe(this@ProfilerActivity, Observer {
            fetchData()
        })
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.profiler_activity_profiler)
            .setVariable(BR.handler, LogoutClickListener())
            .setVariable(BR.viewModel, viewModel)
    }

    inner class LogoutClickListener : HeaderBar.OnClickRightListener {
        override fun onClick() {
            // Confirming calls loadSessionKey, and its sessionKey result triggers the logout
            // sequence observed in initView.
            SystemDialog(this@ProfilerActivity)
                .setDialogTitle("\u9000\u51fa\u767b\u5f55")
                .setDescText("\u786e\u5b9a\u8981\u9000\u51fa\u5417\uff1f")
                .setCancelText("\u53d6\u6d88")
                .setSubmitText("\u786e\u5b9a")
                .setCancelEnabled(false)
                .setClickListener(object : SystemDialog.OnDialogClickListener {
                    override fun onSubmit() {
                        viewModel.loadSessionKey()
                    }
                })
                .show()
        }
    }

    override fun createViewModel(): ProfilerViewModel {
        return obtainViewModel(ProfilerViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picture handler gets the result first; a picked file is uploaded with the current
        // fileType and comes back through the uploadUrl observer. The runIfFalse block runs for
        // results that handlePickResult returns false for.
        PictureResultHandler.getInstance()
            .handlePickResult(requestCode, resultCode, data) { file ->
                viewModel.uploadFile(file, fileType)
            }.runIfFalse {
            // Without a result intent BodyResultDispatcher has nothing to read, so
            // onActivityResult stops here.
            if (data == null) {
                return
            }
            BodyResultDispatcher().dispatch(requestCode, userId, data, object : BodyCallback {
                override fun complete(it: ProfilerBody) {
                    viewModel.submitDriverInfo(it)
                }
            })
        }
    }

    override fun loadCities(callback: CityPicker.CityListCallback) {
        this.cityCallback = callback
        viewModel.loadCities()
    }

    override fun onCitySelected(province: CityEntity, city: CityEntity) {
        // Only the city's value is sent, as placeId; the province argument is not used.
        val body = ProfilerBody(userId)
        body.placeId = city.value
        viewModel.submitDriverInfo(body)
    }

    override fun onTypeAdded(type: String) {
        // Both adding and removing a type set fileType to that type, so the type reported last
        // wins.
        this.fileType = type
    }

    override fun onTypeRemoved(type: String) {
        this.fileType = type
    }

    override fun onCommonTypeSelected(flag: Int, data: CommonTypeEntity) {
        val body = ProfilerBody(userId)
        // Flag 21 sets drivingType and flag 36 sets qcType. Any other flag returns without
        // submitting.
        when (flag) {
            21 -> {
                body.drivingType = data.value.toString()
            }

            36 -> {
                body.qcType = data.value.toString()
            }

            else -> return
        }
        viewModel.submitDriverInfo(body)
    }

    override fun loadCommonTypes(flag: Int, callback: CommonTypeSelector.CommonTypeListCallback) {
        this.typeCallback = callback
        // Flag 21 loads common types and flag 36 loads vehicle types. Any other flag stores the
        // callback but loads nothing.
        when (flag) {
            21 -> {
                viewModel.loadCommonTypes()
            }

            36 -> {
                viewModel.loadVehicleTypes()
            }
        }
    }

    override fun onTimeSet(flag: Int, time: String) {
        val body = ProfilerBody(userId)
        // Flag 24 sets usefulPeriod, 37 sets qcGetDate, 22 sets dlGetDate and 39 sets peDate. Any
        // other flag returns without submitting.
        when (flag) {
            24 -> {
                body.usefulPeriod = time
            }

            37 -> {
                body.qcGetDate = time
            }

            22 -> {
                body.dlGetDate = time
            }

            39 -> {
                body.peDate = time
            }

            else -> return
        }
        viewModel.submitDriverInfo(body)
    }
}
