/*
 * Holds two mutable LiveData streams that observers share: one carries LoadingDao loading-dialog
 * requests, the other LoadPageDao page states.
 */
package com.quamerel.fms.base.bridge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.data.LoadingDao

open class BaseViewModel : ViewModel() {

    /**
     * 显示加载框回调
     */
    val loadingLiveData = MutableLiveData<LoadingDao>()

    /**
     * 设置页面状态
     */
    val loadPageLiveData = MutableLiveData<LoadPageDao>()
}
