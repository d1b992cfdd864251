package com.quamerel.fms.driver.notify.bridge.state

import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.messagerecord.repository.MessageRecordRepositoryImpl
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS

class NotifyViewModel : BaseViewModel() {
    val pagerAdapter = MutableLiveData<FragmentPagerAdapter>()
    val contentData = MediatorLiveData<Any>()

    fun loadContent() {
        contentData.addSource(
            MessageRecordRepositoryImpl.getInstance()
                .getUnreadList()
        ) { data ->
            when (data.state) {
                // The unread-list fetch always shows the spinner. ERROR reaches no observer, and
                // each call adds another source.
                LOADING -> loadingLiveData.value = LoadingDao(true, data.msg)
                SUCCESS -> contentData.value = data.data
                COMPLETED -> loadingLiveData.value = LoadingDao(false)
                else -> {}
            }
        }
    }
}
