/*
 * Holds the about-screen values as bindable fields. The version name starts empty and is filled
 * elsewhere, while the website and service phone start with fixed defaults.
 */
package com.quamerel.fms.driver.profiler.bridge.state

import androidx.databinding.ObservableField
import com.quamerel.fms.base.bridge.BaseViewModel

class AboutViewModel : BaseViewModel() {

    /**
     * 版本号
     */
    val versionName = ObservableField<String>()

    /**
     * 官网地址
     */
    val websiteUrl = ObservableField<String>("http://www.vendor.example")

    /**
     * 客服电话
     */
    val servicePhone = ObservableField<String>("4000-123-456")

}
