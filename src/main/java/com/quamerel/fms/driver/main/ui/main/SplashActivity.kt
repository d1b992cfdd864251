/*
 * Runs the startup gate in order: permissions, then a version check, then login, then navigation.
 * Once all permissions are granted, the stored JWT is cleared and checkVersion is called; its
 * results come back through observers registered in initView. When no update is needed or an
 * optional one is skipped, checkLogin restores the token saved in initData. It then either starts
 * autoLogin, whose loginToken result leads to navigateNext, or navigates directly. navigateNext
 * opens the main or the login route, depending on whether a user is stored, and finishes this
 * activity.
 */
package com.quamerel.fms.driver.main.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.common.utils.dialog.SystemDialog
import com.quamerel.fms.driver.common.utils.permissions.PermissionRequestUtils
import com.quamerel.fms.driver.main.R
import com.quamerel.fms.driver.main.bridge.SplashViewModel
import com.quamerel.fms.driver.main.data.AppVersionEntity
import com.quamerel.fms.driver.main.databinding.ActivitySplashBinding

import app.databinding.BindingVariables
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import app.util2.AppInfoHelper
import app.update.dialog.UpdateDialog
import app.version.VersionUtils
import frame.core.module.feature.update.version.install.ApkInstaller

class SplashActivity : BaseMvvmActivity<ActivitySplashBinding, SplashViewModel>() {

    companion object {
        //跳转应用详情设置页的请求码
        private const val REQUEST_CODE_SETTINGS = 100
    }

    private var updateDialog: UpdateDialog? = null
    /**
     * Holds the token read in initData so checkLogin can write it back after the permission step
     * has cleared the stored one.
     */
    private var jwtToken: String? = null
    /**
     * Checked as a group: one missing entry sends the flow to requestAppPermissions instead of the
     * version check.
     */
    private val permissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.CAMERA",
        "android.permission.ACCESS_FINE_LOCATION"
    )

    //已授权则检查版本，否则申请权限
    private fun checkPermissions() {
        if (PermissionRequestUtils(this).hasPermissions(permissions)) {
            AccountManager.getInstance().clearJwtToken()
            viewModel.checkVersion()
        } else {
            requestAppPermissions()
        }
    }

    /**
     * Shown after a denial; submit asks again, so the user can loop until everything is granted,
     * while cancel only closes the dialog and nothing else runs.
     */
    private fun showPermissionDialog() {
        val dialog = SystemDialog(this)
        dialog.setDialogTitle("权限申请")
            .setDescText("点击允许才可以使用我们的app哦")
            .setSubmitText("去允许")
            .setHideCancel(false)
            .setCancelEnabled(false)
            .setClickListener(object : SystemDialog.OnDialogClickListener {
                override fun onSubmit() {
                    dialog.dismiss()
                    requestAppPermissions()
                }

                override fun onCancel() {
                    dialog.dismiss()
                }
            }).show()
    }

    private fun requestAppPermissions() {
        PermissionRequestUtils(this).requestPermissions(permissions, object : PermissionRequestUtils.PermissionListener {
            override fun onFailed(context: Context, data: List<String>) {
                showPermissionDialog()
            }

            // The settings screen is opened with REQUEST_CODE_SETTINGS so onActivityResult can
            // re-check the permissions on return.
            override fun onNotApply(context: Context, data: List<String>) {
                //打开应用详情设置页
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:" + context.packageName)
                startActivityForResult(intent, REQUEST_CODE_SETTINGS)
            }

            override fun onSuccess(context: Context, data: List<String>) {
                AccountManager.getInstance().clearJwtToken()
                viewModel.checkVersion()
            }
        })
    }

    private fun checkLogin() {
        jwtToken?.let {
            AccountManager.getInstance().setJwtToken(it)
        }
        // With a stored user, navigation waits for the loginToken result of autoLogin; without
        // one, it goes straight to the login route.
        if (AccountManager.getInstance().getUser() != null) {
            viewModel.autoLogin()
        } else {
            navigateNext()
        }
    }

    private fun navigateNext() {
        if (AccountManager.getInstance().getUser() != null) {
            ARouter.getInstance().build("/main/main").navigation(this)
        } else {
            ARouter.getInstance().build("/user/login").navigation(this)
        }
        finish()
    }

    override fun initData() {
        jwtToken = AccountManager.getInstance().jwtToken()
    }

    override fun createViewModel() = obtainViewModel(SplashViewModel::class.java)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requests other than REQUEST_CODE_SETTINGS and 10002 end here with no action.
        if (requestCode != REQUEST_CODE_SETTINGS) {
            //返回后继续安装
            if (requestCode == 10002) {
                ApkInstaller.install(this)
            }
        } else if (PermissionRequestUtils(this).hasPermissions(permissions)) {
            AccountManager.getInstance().clearJwtToken()
            viewModel.checkVersion()
        } else {
            requestAppPermissions()
        }
    }

    override fun onBackPressed() {
        // Sends the task to the background instead of finishing, so back cannot close the splash
        // halfway through the checks.
        moveTaskToBack(true)
    }

    override fun getDataBindingConfig() = BindingVariables(R.layout.activity_splash)

    override fun lazyLoad() {
        checkPermissions()
    }

    override fun initView() {
        //安装包下载结果
        AppLiveEventBus.getEvent("EVENT_APP_UPDATE_VERSION").observe(this, Observer<AppLiveEvent> { message ->
            if (message.getValue() == true) {
                ApkInstaller.install(this)
            } else {
                ToastUtils.show("下载失败")
            }
        })
        viewModel.loginToken.observe(this, Observer<String?> { token ->
            if (token == null) {
                AccountManager.getInstance().clearUser()
            } else {
                AccountManager.getInstance().setJwtToken(token)
            }
            navigateNext()
        })
        viewModel.versionInfo.observe(this, Observer<AppVersionEntity?> { entity ->
            if (entity == null) {
                checkLogin()
                return@Observer
            }
            if (entity.status != 1) {
                checkLogin()
                return@Observer
            }
            val newVersion = VersionUtils.removeLetters(entity.versions ?: "0")
            val minVersion = VersionUtils.removeLetters(entity.minBundleVersion ?: "0")
            val currentVersion = VersionUtils.removeLetters(AppInfoHelper.getVersionName(this))
            // Only a result of 1 from compareVersion(new, current) shows a dialog; any other
            // result continues to login. For example, with force 0 and compareVersion(min,
            // current) not 1, the update is optional. If that comparison returns 1, the update is
            // forced even when force is 0.
            if (VersionUtils.compareVersion(newVersion, currentVersion) == 1) {
                if (entity.force != 1 && VersionUtils.compareVersion(minVersion, currentVersion) != 1) {
                    //可选更新，跳过后继续登录流程
                    updateDialog = UpdateDialog(this, false, entity)
                    updateDialog?.show()
                    updateDialog?.setCancelAction {
                        checkLogin()
                    }
                } else {
                    //强制更新
                    updateDialog = UpdateDialog(this, true, entity)
                    // The forced dialog gets no cancel action, so the login flow does not continue
                    // from this branch.
                    updateDialog?.show()
                }
            } else {
                checkLogin()
            }
        })
        viewModel.versionError.observe(this, Observer<String?> {
            // Each submit calls checkVersion again, and the outcome arrives through versionInfo or
            // through this same observer.
            SystemDialog(this).setDialogTitle("提示")
                .setDescText("检测版本更新失败，请检查网络连接")
                .setSubmitText("重新检测")
                .setHideCancel(false)
                .setCancelEnabled(false)
                .setClickListener(object : SystemDialog.OnDialogClickListener {
                    override fun onSubmit() {
                        viewModel.checkVersion()
                    }
                }).show()
        })
    }
}
