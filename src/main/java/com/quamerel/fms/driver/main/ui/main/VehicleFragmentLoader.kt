/*
 * Resolves the vehicle list Fragment through ARouter for MainActivity's lazy page property.
 */
package com.quamerel.fms.driver.main.ui.main

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object VehicleFragmentLoader : () -> Fragment {
    override fun invoke(): Fragment = ARouter.getInstance().build("/vehicle/list").navigation() as Fragment
}
