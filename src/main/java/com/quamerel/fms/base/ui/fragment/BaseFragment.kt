/*
 * Base class for data-binding fragments that calls subclass hooks in lifecycle order. onCreate
 * calls initParams and then parseArguments, onCreateView inflates from getViewConfig,
 * onViewCreated calls initView, and onActivityCreated calls onPrepare and, unless loading is lazy,
 * posts loadData. Lazy fragments load once on their first visible resume, tracked by dataLoaded,
 * which resets with the view. onStart and onStop decide when refreshData runs, based on whether
 * the app process was in the foreground at the last stop. The fragment also owns a loading dialog
 * created on demand and an id-to-view cache.
 */
package com.quamerel.fms.base.ui.fragment

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.BindingVariables
import app.dialog.LoadingDialog
import app.util.StatusBarHelper

/**
 * Base Fragment.
 * 基于MVVM,使用dataBinding.
 */
abstract class BaseFragment<D : ViewDataBinding> : Fragment() {
    lateinit var mBinding: D
    lateinit var mContext: Context
    /**
     * Created on the first show call, then dismissed and released in onDestroyView.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
        // Null arguments skip parseArguments entirely.
        arguments?.run {
            parseArguments(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getViewConfig().run {
            if (this.layout == 0) {
                super.onCreateView(inflater, container, savedInstanceState)
            } else {
                // This cast to D is unchecked, so the layout's generated binding class must match
                // the type argument.
                mBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    this.layout,
                    container,
                    false
                ) as D
                mBinding.lifecycleOwner = this@BaseFragment
                for (i in 0 until this.bindings.size()) {
                    mBinding.setVariable(this.bindings.keyAt(i), this.bindings.valueAt(i))
                }
                mBinding.root
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPrepare()
        // Posting to the current thread's looper delays loadData until this lifecycle callback has
        // returned.
        if (!isLazyLoad()) Handler(Looper.myLooper()!!).post {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden fragments wait, and dataLoaded is set only after the posted load has run.
        if (isLazyLoad() && !dataLoaded && !isHidden) {
            Handler(Looper.myLooper()!!).post {
                loadData()
                dataLoaded = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag makes a recreated view load again on its next resume.
        dataLoaded = false
        if (::mBinding.isInitialized) {
            mBinding.unbind()
        }
        clearViewCache()
        // Closes the loading dialog before its reference is dropped.
        dismiss()
        loadingDialog = null
    }

    open fun onPrepare() {}

    override fun onStart() {
        super.onStart()
        // For example, the flag starts true, so the first start never refreshes. If onStop later
        // finds the app not in the foreground, the flag becomes false and the next start calls
        // refreshData.
        if (!wasInBackground) {
            refreshData()
        }
    }

    override fun onStop() {
        super.onStop()
        wasInBackground = isAppInForeground();
    }

    open fun initParams() {}

    open fun initView() {}

    open fun parseArguments(bundle: Bundle) {}

    abstract fun getViewConfig(): BindingVariables

    abstract fun loadData()

    open fun isLazyLoad(): Boolean {
        return false
    }

    open fun isRefreshable(): Boolean {
        return false
    }

    /**
     * Refresh when返回
     */
    open fun refreshData() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    open fun isAppInForeground(): Boolean {
        val activityManager =
            mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        // Only a process with foreground importance whose name equals this app's process name
        // counts as a match.
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val packageName = appProcess.processName
                if (packageName == mContext.applicationInfo.processName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Adds the status bar height to the view's top padding
     */
    fun adjustPaddingForStatusBar(view: View) {
        // The height is added to the existing padding, so calling this twice on one view adds it
        // twice.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + StatusBarHelper.getStatusBarHeight(requireActivity()),
            view.paddingRight,
            view.paddingBottom
        )
    }

    @Synchronized
    fun show(msg: String? = "") {
        // The dialog is built only once, and it cannot be cancelled by back press or by touching
        // outside it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext(), "")
            loadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loadingDialog!!.setCanceledOnTouchOutside(false)
            loadingDialog!!.setCancelable(false)
        }
        if (loadingDialog != null) {
            // The message is set only when a hidden dialog is being shown, so a call while it is
            // already visible leaves the text unchanged.
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.setMessage(msg)
                loadingDialog!!.show()
            }
        }
    }

    @Synchronized
    fun dismiss() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    private var dataLoaded = false

    // Holds whether the app was in the foreground when this fragment last stopped
    private var wasInBackground: Boolean = true

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![id] ?: view?.findViewById<View>(id)?.apply {
            viewCache!![id] = this
        }
    }
}
