/*
 * Base class for data-binding dialog fragments. onCreate applies the style and calls initDialog,
 * onCreateView inflates the layout from getViewConfig and copies its variables into mBinding,
 * onViewCreated calls initViews, onActivityCreated calls initData, and onStart positions and sizes
 * the window. Subclasses change style, gravity, width and cancellation through the open getters.
 * showDia and the dismiss overrides check whether the dialog is currently showing, and the
 * id-to-view cache lasts until the view is destroyed.
 */
package com.quamerel.fms.base.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.BindingVariables
import com.quamerel.fms.base.R

/**
 * Dialog Fragment Base
 */
abstract class BaseDialogFragment<D : ViewDataBinding> : DialogFragment() {
    lateinit var mBinding: D

    private var dismissListener: DismissListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, getDialogStyle())
        initDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewConfig = getViewConfig()
        // A layout id of 0 falls back to the default view and leaves mBinding uninitialized, so
        // subclasses must not read it in that case.
        if (viewConfig.layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        mBinding =
            DataBindingUtil.inflate(inflater, viewConfig.layout, container, false)
        mBinding.lifecycleOwner = this

        // Each key is a binding variable id, and it is set to its paired value.
        for (i in 0 until viewConfig.bindings.size()) {
            val key = viewConfig.bindings.keyAt(i)
            val value = viewConfig.bindings.valueAt(i)
            mBinding.setVariable(key, value)
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This guard is needed because a layout of 0 never assigns mBinding.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
        }
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are applied on each start, once the dialog and its window exist.
        setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    @SuppressLint("CommitTransaction")
    @CallSuper
    open fun showDia(manager: FragmentManager, isResume: Boolean = true) {
        // Calls made while the dialog is already up are ignored.
        if (isDialogShowing()) return
        if (isResume) {
            // With isResume, the normal commit path is used: the first show goes through the
            // manager with the class simple name as tag, and later shows use a plain show
            // transaction.
            if (!isAdded) show(manager, BaseDialogFragment::class.java.simpleName) else manager.beginTransaction()
                .run {
                    show(this@BaseDialogFragment).commit()
                }
        } else {
            manager.beginTransaction().run {
                // Without isResume, the fragment is added under its current tag, and state loss is
                // allowed so the commit can happen after state is saved.
                if (!isAdded) add(this@BaseDialogFragment, this@BaseDialogFragment.tag) else show(
                    this@BaseDialogFragment
                )
                commitAllowingStateLoss()
            }
        }
    }

    @Synchronized
    fun isDialogShowing(): Boolean {
        return dialog != null && dialog!!.isShowing
    }

    open fun dismissFragment(isResume: Boolean) {
        if (isResume) this.dismiss() else this.dismissAllowingStateLoss()
        // The listener fires even when the dismiss overrides did nothing because the dialog was
        // not showing.
        dismissListener?.onDismiss()
    }

    override fun dismiss() {
        if (isDialogShowing()) super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        if (isDialogShowing()) super.dismissAllowingStateLoss()
    }

    open fun getDialogStyle(): Int = R.style.ActionSheetDialogStyle

    abstract fun getViewConfig(): BindingVariables

    open fun initDialog() {}

    open fun initViews() {}

    abstract fun initData()

    open fun isCanceledOnTouchOutside(): Boolean = true

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getGravity(): Int = Gravity.BOTTOM

    open fun isDialogCancelable(): Boolean = true

    fun setDismissListener(onDismissListener: DismissListener) {
        this.dismissListener = onDismissListener
    }

    /**
     * Every step is null-safe, so nothing changes when there is no dialog or window. The defaults
     * give a full-width window at the bottom with a transparent background.
     */
    open fun setupDialogWindow() {
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = getGravity()
        params?.width = getWidth()
        window?.attributes = params
        window?.setBackgroundDrawableResource(R.color.base_transparent)
        dialog?.setTitle(null)
        dialog?.setCancelable(isDialogCancelable())
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
    }

    interface DismissListener {
        fun onDismiss()
    }

    private var viewCache: HashMap<Int, View?>? = null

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
