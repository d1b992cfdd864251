/*
 * Drives SplashActivity, the launcher screen, through Robolectric against the shared HTTP backend.
 * It covers the version check, the permission dialogs, the optional and forced update dialogs, the
 * update download and install, and the retry after a failed check. The backend is started once
 * through AppTestSupport.backend before any test. Each test changes what the backend answers
 * (offerVersion, or stopping it), launches Splash and polls the main looper for the screen or
 * dialog that results. After each test, the app's in-flight calls are waited out before the
 * backend is reset, so no answer crosses into the next test.
 */
package com.quamerel.fms.driver

import android.Manifest
import app.storage.FileUtils
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.quamerel.fms.driver.main.ui.main.SplashActivity
import com.quamerel.fms.driver.user.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the lazy property starts the server and sets fms.base.url on first use, so
            // the setting is in place before the Application reads it at start.
            AppTestSupport.backend
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun resetBackend() {
        // settle has to come before reset: it waits until no OkHttp call thread is running, so a
        // late answer to this test's calls is not delivered into the next test.
        AppTestSupport.settle()
        AppTestSupport.backend.reset()
    }

    private fun launchSplash() = AppTestSupport.launchSplash()

    /**
     * The arguments are spliced into the JSON as given, so force must be a number and the strings
     * must not contain quotes; the tests pass 0 for an optional update and 1 for a forced one.
     */
    private fun offerVersion(versions: String, force: Int, minBundleVersion: String) = AppTestSupport.backend.setVersion(
        """{"shortName":"fms_driver","osType":1,"status":1,"versions":"$versions","force":$force,
        "minBundleVersion":"$minBundleVersion","description":"修复问题","filePath":"/files/fms_driver.apk"}"""
    )

    /**
     * Returns the most recently created dialog once it is showing, polling up to waitUntil's 10 s
     * default; a dialog still showing from earlier satisfies the wait at once, which is why
     * forcedUpdateHasNoCancel dismisses its first dialog before asking again.
     */
    private fun latestDialog(): Dialog {
        AppTestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Looks the id up in the dialog's window and casts it to TextView, so any other view type
     * fails with a ClassCastException.
     */
    private fun Dialog.view(id: Int): TextView = window!!.decorView.findViewById(id)

    @Test
    fun launcherChecksVersionAndOpensLoginWithoutStoredUser() {
        val splash = launchSplash()
        // With no stored user and the default version answer, Splash is expected to finish on its
        // own after starting LoginActivity.
        AppTestSupport.waitUntil { splash.isFinishing }

        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The login screen is built from the exact intent Splash started, so any extras it carries
        // reach the activity.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        val root = login.window.decorView
        val edits = AppTestSupport.views(root, EditText::class.java)
        val buttons = AppTestSupport.views(root, Button::class.java).map { it.text.toString() }
        assertEquals(2, edits.size)
        // The button list is the failure message, so a mismatch shows which labels were actually
        // found.
        assertTrue(buttons.toString(), buttons.containsAll(listOf("获取验证码", "登录")))
    }

    /**
     * Robolectric's package manager reports every declared permission as held, so the camera permission is taken out
     * of the package's declared list (after AndPermission has read the manifest) and refused through the system
     * dialog that AndPermission's BridgeActivity opens.
     */
    @Test
    fun refusedPermissionShowsDialogThatAsksAgain() {
        val camera = Manifest.permission.CAMERA
        // The request is only built, never started; building it is what lets AndPermission read
        // the manifest before camera is removed just below.
        com.yanzhenjie.permission.AndPermission.with(app).runtime().permission(camera)
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.requestedPermissions = info.requestedPermissions.filter { it != camera }.toTypedArray()
        // The other three permissions that launchSplash would grant are granted here, which leaves
        // camera as the only one the app still has to request.
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(camera, true)
        // Splash is built directly rather than through launchSplash, because that helper would
        // grant camera too.
        Robolectric.buildActivity(SplashActivity::class.java).setup().get().onEnterAnimationComplete()

        refuseInSystemDialog()
        val dialog = latestDialog()
        assertEquals("权限申请", dialog.view(com.quamerel.fms.driver.common.R.id.tv_dialog_permission_title).text.toString())
        // The dialog's submit button should ask again, which starts a new permission bridge; the
        // final assertion expects that second request to ask for camera alone.
        dialog.view(com.quamerel.fms.driver.common.R.id.tv_dialog_permission_submit).performClick()
        AppTestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(listOf(camera), bridgeRequest().second.toList())
    }

    /**
     * Takes started intents in order, skipping the framework's REQUEST_PERMISSIONS intents, and
     * builds the first other one as an activity from its component class name. It returns that
     * activity together with the permissions it last requested. If no such intent arrives,
     * waitUntil fails after 10 s.
     */
    private fun bridgeRequest(): Pair<android.app.Activity, Array<String>> {
        // The previous bridge's system permission dialog may still be queued ahead of it, depending on timing.
        val intent = generateSequence {
            AppTestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            shadowOf(app).nextStartedActivity
        }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<android.app.Activity>
        val bridge = Robolectric.buildActivity(type, intent).setup().get()
        return bridge to shadowOf(bridge).lastRequestedPermission.requestedPermissions
    }

    private fun refuseInSystemDialog() {
        val (bridge, permissions) = bridgeRequest()
        val request = shadowOf(bridge).lastRequestedPermission
        // -1 equals PackageManager.PERMISSION_DENIED, so every requested permission comes back
        // refused, as if the user had denied each one in the system dialog.
        bridge.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { -1 })
    }

    @Test
    fun optionalUpdateCanBeSkippedToLogin() {
        // Version 1.2.0 with force 0 is an optional update, so the dialog is expected to offer a
        // cancel button.
        offerVersion("1.2.0", 0, "1.0.0")
        val splash = launchSplash()
        val dialog = latestDialog()
        assertEquals("1.2.0", dialog.view(com.quamerel.fms.driver.main.R.id.title_version).text.toString())
        val cancel = dialog.view(com.quamerel.fms.driver.main.R.id.tv_up_cancel)
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        AppTestSupport.waitUntil { splash.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun acceptedUpdateDownloadsTheFileThenInstallsIt() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        // Mounted storage and a granted install permission mean neither the download nor the
        // install step is held up by a missing permission.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        offerVersion("1.2.0", 0, "1.0.0")
        launchSplash()
        val ok = latestDialog().view(com.quamerel.fms.driver.main.R.id.tv_up_ok)
        ok.performClick()
        // The OK button's label switches to the install text once the download has finished, and
        // that switch is the signal waited for here.
        AppTestSupport.waitUntil { ok.text == "立即安装" }

        val install = shadowOf(app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("${app.packageName}.fileprovider", install.data!!.authority)
        // The file stored under the "temp" name must be 256 × 1024 = 262144 bytes long.
        assertEquals(256L * 1024, FileUtils.getUpdateApkFile("temp").length())
    }

    @Test
    fun updateWithoutStorageFailsAndOffersTheDownloadAgain() {
        // With external storage unmounted, the download is expected to fail.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_UNMOUNTED)
        offerVersion("1.2.0", 0, "1.0.0")
        launchSplash()
        val ok = latestDialog().view(com.quamerel.fms.driver.main.R.id.tv_up_ok)
        ok.performClick()
        // The OK button becoming visible again marks the end of the failed attempt; the latest
        // toast then carries the failure text.
        AppTestSupport.waitUntil { ok.visibility == View.VISIBLE }
        assertEquals("下载失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forcedUpdateHasNoCancel() {
        offerVersion("1.2.0", 1, "1.0.0")
        launchSplash()
        val first = latestDialog()
        assertEquals(View.GONE, first.view(com.quamerel.fms.driver.main.R.id.tv_up_cancel).visibility)
        first.dismiss()

        // The second offer has force 0 but raises minBundleVersion to 1.1.0; the test expects no
        // cancel button in that case either.
        offerVersion("1.2.0", 0, "1.1.0")
        launchSplash()
        val second = latestDialog()
        // This identity check confirms that latestDialog waited for a new dialog rather than
        // returning the one dismissed above.
        assertTrue(second !== first)
        assertEquals(View.GONE, second.view(com.quamerel.fms.driver.main.R.id.tv_up_cancel).visibility)
    }

    @Test
    fun failedVersionCheckOffersRetry() {
        val backend = AppTestSupport.backend
        // The port is kept so the server can come back at the same address, since the app read its
        // base URL once at start.
        val port = backend.port()
        backend.stop()
        val splash = try {
            val splash = launchSplash()
            val dialog = latestDialog()
            assertEquals("检测版本更新失败，请检查网络连接",
                dialog.view(com.quamerel.fms.driver.common.R.id.tv_dialog_permission_count).text.toString())
            splash
        } finally {
            backend.start(port)
        }
        // The submit button retries; with the backend back, the check completes and Splash goes on
        // to LoginActivity.
        latestDialog().view(com.quamerel.fms.driver.common.R.id.tv_dialog_permission_submit).performClick()
        AppTestSupport.waitUntil { splash.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
