/*
 * Checks the vehicle info page (detail tab 2) for the default driver. The collapsed list shows the
 * header, four property rows, the expand row, the bound drivers and the photo rows. Tapping expand
 * inserts the remaining properties in place, and tapping the toggle again restores the first list.
 */
package com.quamerel.fms.driver.vehicle

import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.AppTestSupport.waitUntil
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.openVehicleTab
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.rows
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.tab
import com.quamerel.fms.driver.vehicle.ui.list.VehiceInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class VehicleInfoTest {

    @After
    fun settle() = AppTestSupport.settle()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    @Test
    fun infoPageShowsHeaderRowsDriversPhotosAndExpands() {
        val page = tab<VehiceInfoFragment>(openVehicleTab(), 2)
        val list = page.mBinding.recyclerView
        waitUntil { rows(list).size > 1 }
        val collapsed = listOf("京A12345 解放J6P 牵引车 VIN LFWSRXRJ5M1A00001", "车辆别名 一号车", "额定载重(吨) 18.5",
            "车胎数量(个) 10", "更多", "绑定司机 张伟", "李强", "行驶证", "运营证")
        assertEquals(collapsed, rows(list))

        // Child 4 is the expand row in the collapsed list.
        list.getChildAt(4).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(collapsed.take(4) + listOf("车轴数量（个） 3", "发动机品牌 锡柴", "发动机型号 CA6DM3-50E6", "能耗类型 燃油",
            "变数箱品牌 法士特", "收起") + collapsed.drop(5), rows(list))

        // Expanding inserts five rows before the toggle, which moves it from child 4 to child 9.
        list.getChildAt(9).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(collapsed, rows(list))
    }
}
