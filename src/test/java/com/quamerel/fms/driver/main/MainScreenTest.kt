/*
 * Checks MainActivity for a signed-in driver: its four tab pages and their first loads, the task
 * and message badges, the notification-settings prompt, and the double back press that exits. Each
 * test goes through startSignedIn. That helper signs in against the shared backend, lets Splash
 * refresh the JWT and finish, then builds MainActivity from the intent Splash started. The backend
 * is reset after each test.
 */
package com.quamerel.fms.driver.main

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.main.ui.main.MainActivity
import com.quamerel.fms.driver.main.ui.main.SplashActivity
import com.quamerel.fms.driver.notify.ui.NotifyFragment
import com.quamerel.fms.driver.profiler.ui.my.MyFragment
import com.quamerel.fms.driver.task.ui.list.TaskListFragment
import com.quamerel.fms.driver.vehicle.ui.list.VehicleListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the lazy property starts the shared backend once, before any test of this
            // class.
            AppTestSupport.backend
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun resetBackend() {
        AppTestSupport.backend.reset()
    }

    /** A signed-in user starts the app: Splash refreshes the JWT, then opens /main/main. */
    private fun startSignedIn(): MainActivity {
        AppTestSupport.signIn()
        val splash = AppTestSupport.launchSplash()
        AppTestSupport.waitUntil { splash.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        // Fails early if a signed-in start leads anywhere other than the main screen.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun fourTabsOpenTheirPagesWithTheirFirstLoad() {
        val main = startSignedIn()
        // Asks the ViewPager's adapter for the fragment at each of positions 0 to 3, and expects
        // the task list, notify, vehicle list and my page, in that order.
        val pages = (0 until 4).map { main.mBinding.mainPage.adapter!!.instantiateItem(main.mBinding.mainPage, it) as Fragment }
        assertEquals(
            listOf(TaskListFragment::class.java, NotifyFragment::class.java, VehicleListFragment::class.java, MyFragment::class.java),
            pages.map { it.javaClass }
        )
        assertEquals(4, main.mBinding.tabLayout.tabCount)
        val expected = listOf("张伟", "京A12345(一号车)")
        // Tab 3 should show the driver's name and tab 2 the plate with the vehicle's name;
        // selecting each tab starts that page's first load, which is polled until the text
        // appears.
        for ((index, text) in listOf(3 to expected[0], 2 to expected[1])) {
            main.mBinding.tabLayout.getTabAt(index)!!.select()
            AppTestSupport.waitUntil { AppTestSupport.texts(pages[index].requireView()).any { it.contains(text) } }
        }
    }

    @Test
    fun badgesShowTheTaskAndMessageCountsAndHideAtZero() {
        val main = startSignedIn()
        fun badge(tab: Int, id: Int) = main.mBinding.tabLayout.getTabAt(tab)!!.customView!!.findViewById<View>(id)
        // The message badge becoming visible shows that the counts have arrived; by then the task
        // badge is expected to be visible too.
        AppTestSupport.waitUntil { badge(1, com.quamerel.fms.driver.main.R.id.message_count).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge(0, com.quamerel.fms.driver.main.R.id.task_count).visibility)

        main.viewModel.taskCount.value = 0
        // Idling runs the LiveData observer on the main thread, and the test expects it to hide
        // the task badge at zero.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, badge(0, com.quamerel.fms.driver.main.R.id.task_count).visibility)
    }

    @Test
    fun notificationsOffPromptOncePerVersionAndOpensSettings() {
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = startSignedIn()
        main.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppTestSupport.texts(dialog.window!!.decorView).containsAll(listOf("通知", "是否开启通知？", "去设置", "不再提醒")))
        dialog.findViewById<View>(com.quamerel.fms.driver.common.R.id.tv_dialog_permission_submit).performClick()
        // The prompt's submit button should open the system's notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Clearing the recorded dialogs means any dialog seen next comes from the second
        // MainActivity; finding null shows the prompt is not repeated.
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun backTwiceWithinTwoSecondsExitsThroughTheActivityStack() {
        val main = startSignedIn()
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // The second press, made straight after the first, exits: exitsDuring records exit status
        // 0 instead of letting the JVM end, and the activity is finishing as well.
        assertEquals(listOf(0), AppTestSupport.exitsDuring { main.onBackPressed() })
        assertTrue(main.isFinishing)
    }
}
