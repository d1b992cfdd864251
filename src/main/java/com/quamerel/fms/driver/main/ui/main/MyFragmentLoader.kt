/*
 * Supplies the Fragment behind the profiler route via ARouter; the cast throws if navigation
 * yields no Fragment.
 */
package com.quamerel.fms.driver.main.ui.main

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 加载Fragment
 */

object MyFragmentLoader : () -> Fragment {
    override fun invoke(): Fragment = ARouter.getInstance().build("/profiler/my").navigation() as Fragment
}
