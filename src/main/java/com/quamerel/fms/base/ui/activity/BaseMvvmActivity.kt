/*
 * Extends BaseActivity with a ViewModel and page-state handling. createViewModel supplies
 * mViewModel before the base onCreate runs. Two LiveData observers then route the ViewModel's
 * loading events to the blocking dialog and its page-state events to LoadSir loading, empty, error
 * or success screens. Page states only take effect after openPageManager has registered a content
 * view; before that, the observer's safe calls do nothing. Activity-scoped and application-scoped
 * ViewModel providers are built on demand.
 */
package com.quamerel.fms.base.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.loadsir.EmptyCallback
import app.ui.loadsir.ErrorCallback
import app.ui.loadsir.LoadingCallback
import com.quamerel.fms.base.BaseApplication
import com.quamerel.fms.base.R
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.network.response.EMPTY
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.core.Transport

/**
 * 带（LoadingView）的BaseActivity基类
 * @param VM ViewModel 封装了业务的基础操作
 * @param D DataBinding绑定对象
 */

abstract class BaseMvvmActivity<D : ViewDataBinding, VM : BaseViewModel> : BaseActivity<D>() {

    /**
     * Created on the first obtainViewModel call and reused afterwards.
     */
    private var viewModelProvider: ViewModelProvider? = null
    /**
     * Shared AndroidViewModelFactory, fetched once by getViewModelFactory and kept for later
     * calls.
     */
    private var viewModelFactory: ViewModelProvider.Factory? = null
    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel
    private var loadService: LoadService<Callback>? = null
    /**
     * Views inside the LoadSir loading, empty and error layouts, captured by the Transports in
     * registerLoadSir; they stay null until then, and the observer skips them.
     */
    private var loadingText: TextView? = null
    private var emptyText: TextView? = null
    private var emptyImage: ImageView? = null
    private var errorText: TextView? = null
    private var errorImage: ImageView? = null

    /**
     * Takes the receiver's application but caches the factory in this activity's field, so later
     * calls return the first factory built.
     */
    private fun Activity.getViewModelFactory(): ViewModelProvider.Factory {
        val application = requireApplication(this)
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return viewModelFactory!!
    }

    /**
     * Throws if the activity has no Application yet, for example before onCreate.
     */
    private fun requireApplication(activity: Activity): Application {
        return activity.application
            ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
    }

    /**
     * 创建ViewModel
     *
     * @return [VM]
     */
    abstract fun createViewModel(): VM

    /**
     * Scoped to this activity: repeated calls with the same class return the same instance while
     * the activity's ViewModel store lives.
     */
    fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!![modelClass]
    }

    /** 使用应用程序的范围进行[obtainViewModel] */
    fun getAppViewModelProvider(): ViewModelProvider {
        // The application is used as the ViewModelStoreOwner, so ViewModels from this provider
        // outlive the activity; an application context that is not a BaseApplication fails this
        // cast.
        val application = applicationContext as BaseApplication
        val factory = getViewModelFactory()
        return ViewModelProvider(application, factory)
    }

    private fun registerLoadSir(contentView: View) {
        loadService = LoadSir.getDefault().register(contentView,
            object : Callback.OnReloadListener {
                // Tapping the reload area switches back to the loading screen before calling
                // reloadData, which does nothing unless overridden.
                override fun onReload(v: View?) {
                    loadService?.showCallback(LoadingCallback::class.java)
                    reloadData()
                }
            }).setCallBack(LoadingCallback::class.java,
            object : Transport {
                override fun order(context: Context?, view: View) {
                    loadingText = view.findViewById(R.id.tv_page_loading)
                }
            }).setCallBack(EmptyCallback::class.java,
            object : Transport {
                override fun order(context: Context?, view: View) {
                    emptyText = view.findViewById(R.id.tv_page_empty)
                    emptyImage = view.findViewById(R.id.iv_page_empty)
                }
            }).setCallBack(ErrorCallback::class.java,
            object : Transport {
                override fun order(context: Context?, view: View) {
                    errorText = view.findViewById(R.id.tv_page_error)
                    errorImage = view.findViewById(R.id.iv_page_error)
                }
            }) as LoadService<Callback>
    }

    open fun reloadData() {

    }

    fun openPageManager(contentView: View) {
        // Prevents registering twice; only the first contentView passed in gets wrapped.
        if (loadService == null) {
            registerLoadSir(contentView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, because the base onCreate calls getDataBindingConfig,
        // initView and initData, which may read mViewModel, and the observers below also need it.
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        /**
         * 关联Activity的生命周期，监听加载loading
         */
        mViewModel.loadingLiveData.observe(this, Observer {
            if (it.isShowLoading) {
                showLoading(it.loadingText)
            } else {
                hideLoading()
            }
        })

        /**
         * 监听统一页面变化
         */
        mViewModel.loadPageLiveData.observe(this, Observer {
            when (it.state) {
                LOADING -> {
                    // For example, a LOADING event with a null msg shows the base_page_loading
                    // string, while a non-null msg is shown as given.
                    loadingText?.let { tv ->
                        tv.text = it.msg ?: getString(R.string.base_page_loading)
                    }
                    loadService?.showCallback(LoadingCallback::class.java)
                }
                EMPTY -> {
                    // A null imgId falls back to base_page_empty; the error branch does the same
                    // with base_page_error.
                    emptyImage?.let { iv ->
                        iv.setImageResource(
                            it.imgId ?: R.mipmap.base_page_empty
                        )
                    }
                    emptyText?.let { tv ->
                        tv.text = it.msg ?: getString(R.string.base_page_empty)
                    }
                    loadService?.showCallback(EmptyCallback::class.java)
                }
                ERROR -> {
                    errorImage?.let { iv ->
                        iv.setImageResource(
                            it.imgId ?: R.mipmap.base_page_error
                        )
                    }
                    errorText?.let { tv ->
                        tv.text = it.msg ?: getString(R.string.base_page_error)
                    }
                    loadService?.showCallback(ErrorCallback::class.java)
                }
                // Restores the original content view; any other state value is ignored.
                SUCCESS -> loadService?.showSuccess()
                else -> {
                }
            }
        })
    }
}
