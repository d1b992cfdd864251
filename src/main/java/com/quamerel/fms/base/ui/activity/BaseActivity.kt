/*
 * Base activity that inflates a data-binding layout, fills in its variables and runs a fixed
 * startup order: onCreate calls setupWindow, passes intent extras to handleArguments, sets the
 * layout from getDataBindingConfig, then calls initView and initData. lazyLoad waits until the
 * enter animation completes. The activity owns one reusable blocking loading dialog, and it stays
 * registered in ActivityStack from setupWindow until onDestroy.
 */
package com.quamerel.fms.base.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.activity.ActivityStack
import app.databinding.BindingVariables
import app.dialog.LoadingDialog
import app.util.StatusBarHelper
import com.quamerel.fms.base.R

abstract class BaseActivity<D : ViewDataBinding> : AppCompatActivity() {

    /** ViewDataBinding */
    lateinit var mBinding: D

    /** 是否已获取数据 */
    private var dataRequested = false

    /** 加载中对话框 */
    private var loadingDialog: LoadingDialog? = null

    /** 是否是沉浸状态栏 */
    override fun isImmersive() = false

    /** 获取DataBinding配置 */
    abstract fun getDataBindingConfig(): BindingVariables

    /** 处理Intent携带的参数 */
    open fun handleArguments(bundle: Bundle) {}

    /** 初始化View */
    open fun initView() {}

    /** 初始化数据 */
    open fun initData() {}

    /** 加载数据 */
    abstract fun lazyLoad()

    /**
     * The dialog is built on first use and then reused. Touch and back cannot cancel it, so only
     * hideLoading or onDestroy close it. Showing is skipped while it is already visible or once
     * the activity is finishing or destroyed.
     */
    @Synchronized
    fun showLoading(msg: String? = "") {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, "").also {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setCanceledOnTouchOutside(false)
                it.setCancelable(false)
            }
        }
        loadingDialog?.also {
            if (it.isShowing || isDestroyed || isFinishing) return
            it.setMessage(msg)
            it.show()
        }
    }

    @Synchronized
    fun hideLoading() {
        // Nothing is dismissed while finishing; onDestroy closes a dialog that was left open in
        // that case.
        if (isFinishing) return
        loadingDialog?.also {
            if (it.isShowing) it.dismiss()
        }
    }

    open fun initStatusBar() {
        StatusBarHelper.setStatusBarColor(
            this,
            resources.getColor(R.color.base_color_status_bar),
            0
        )
        StatusBarHelper.setDarkText(this)
    }

    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    /**
     * Status bar colour and dark text are applied just before any layout resource is set.
     */
    override fun setContentView(layoutResID: Int) {
        initStatusBar()
        super.setContentView(layoutResID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is set, because the no-title feature request must come before the
        // content view exists.
        setupWindow()
        intent.extras?.also { handleArguments(it) }
        getDataBindingConfig().also {
            mBinding = DataBindingUtil.setContentView(this, it.getLayoutId())
            mBinding.lifecycleOwner = this
            val bindings = it.getBindings()
            // Each entry maps a binding variable id (the key) to the object assigned to that
            // variable in the layout.
            for (i in 0 until bindings.size()) {
                mBinding.setVariable(bindings.keyAt(i), bindings.valueAt(i))
            }
        }
        initView()
        initData()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        loadingDialog?.also { if (it.isShowing) it.dismiss() }
        super.onDestroy()
        /** 弹出Activity栈 */
        ActivityStack.getInstance().removeFromStack(this)
        /** ViewDataBinding解绑生命周期 */
        mBinding.unbind()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        /** Activity的进场动画执行完毕后再加载数据，只加载一次 */
        val handler = Handler(Looper.myLooper()!!)
        // Posting defers lazyLoad until the current callback returns; the flag limits it to one
        // call per activity instance.
        handler.post {
            if (!dataRequested) {
                lazyLoad()
                dataRequested = true
            }
        }
    }

    open fun setupWindow() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        /** 推入Activity栈 */
        ActivityStack.getInstance().push(this)
    }
}
