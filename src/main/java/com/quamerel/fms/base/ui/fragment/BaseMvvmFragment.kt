/*
 * Base fragment that pairs a data-bound layout with a ViewModel and turns the ViewModel's state
 * into UI. In onCreate it builds the ViewModel through createViewModel and observes two LiveData
 * streams. One toggles a loading dialog. The other switches a LoadSir-wrapped content view between
 * loading, empty, error and success pages, but only after a subclass has called initLoadService
 * with its content view. Helper methods hand out fragment-, activity- or application-scoped
 * ViewModels.
 */
package com.quamerel.fms.base.ui.fragment

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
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

/**
 * D is the binding type passed up to BaseFragment; VM must extend BaseViewModel because onCreate
 * reads its loadingLiveData and loadPageLiveData.
 */
abstract class BaseMvvmFragment<D : ViewDataBinding, VM : BaseViewModel> : BaseFragment<D>() {

    //提供在Fragment中创建viewModel扩展方法,fragmentScope
    private var fragmentViewModelProvider: ViewModelProvider? = null

    //提供在Fragment中创建跟Activity范围内ViewModel扩展方法
    private var activityViewModelProvider: ViewModelProvider? = null

    /**
     * Cached by getViewModelFactory, so the AndroidViewModelFactory is looked up once per fragment
     * instance.
     */
    private var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Assigned only in onCreate, so reading it or viewModel earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel

    /**
     * Null until initLoadService runs; while it is null, the safe calls in onCreate silently drop
     * page-state updates from the ViewModel.
     */
    private var loadService: LoadService<Callback>? = null

    /**
     * Holds the view last registered with LoadSir, compared by reference so the same view is not
     * registered twice.
     */
    private var loadServiceView: View? = null

    /**
     * These five views are filled in by the setCallBack hooks in initLoadSir and stay null until
     * LoadSir runs those hooks, so every use of them is null-safe.
     */
    private var loadingTextView: TextView? = null

    private var emptyTextView: TextView? = null

    private var emptyImageView: ImageView? = null

    private var errorTextView: TextView? = null

    private var errorImageView: ImageView? = null

    /**
     * Called once in onCreate, and its result becomes mViewModel, so it must not depend on the
     * fragment's view.
     */
    abstract fun createViewModel(): VM

    /**
     * Runs when the user triggers a reload from a LoadSir page, after the loading page is already
     * showing; it does nothing by default.
     */
    open fun onReload() {}


    private fun getApplicationOrThrow(activity: Activity): Application =
        activity.application
            ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. " + "You can't request ViewModel before onCreate call.")

    private fun checkFragmentAttached(fragment: Fragment) {
        if (fragment.activity == null) {
            throw IllegalStateException("Can't create ViewModelProvider for detached fragment")
        }
    }

    /**
     * 获取ViewModel工厂
     */
    private fun getViewModelFactory(activity: Activity): ViewModelProvider.Factory {
        // Fails fast on a detached fragment before the activity's application is touched.
        checkFragmentAttached(this)
        val application: Application = getApplicationOrThrow(activity)
        // Created on the first call and reused on later ones.
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return viewModelFactory!!
    }

    private fun initLoadSir(contentView: View) {
        // Registering wraps contentView so LoadSir can swap it for the callback pages; the
        // trailing lambda is the retry listener.
        loadService = LoadSir.getDefault().register(
            contentView
        ) {
            // Shows the loading page first, so the UI reacts before the subclass starts its
            // reload.
            loadService?.showCallback(LoadingCallback::class.java)
            onReload()
        }.setCallBack(LoadingCallback::class.java) { context, view ->
            loadingTextView = view.findViewById(R.id.tv_page_loading)
        }.setCallBack(EmptyCallback::class.java) { context, view ->
            emptyTextView = view.findViewById(R.id.tv_page_empty)
            emptyImageView = view.findViewById(R.id.iv_page_empty)
        }.setCallBack(ErrorCallback::class.java) { context, view ->
            errorTextView = view.findViewById(R.id.tv_page_error)
            errorImageView = view.findViewById(R.id.iv_page_error)
        } as LoadService<Callback>
    }

    fun initLoadService(contentView: View) {
        // Each new view passed in is registered; repeated calls with the same view are ignored.
        if (loadService == null || loadServiceView !== contentView) {
            initLoadSir(contentView)
            loadServiceView = contentView
        }
    }

    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityViewModelProvider == null) {
            // Scoped to the host activity, so fragments of the same activity that ask for the same
            // modelClass get the same instance; requireActivity throws if the fragment is
            // detached.
            activityViewModelProvider = ViewModelProvider(requireActivity())
        }
        return activityViewModelProvider!![modelClass]
    }

    /**
     * 获取Application范围的ViewModelProvider
     */
    fun getActivityViewModelProvider(): ViewModelProvider {
        // Uses the application object as the store owner, so these ViewModels outlive any single
        // activity. The cast throws ClassCastException unless the application is a
        // BaseApplication. A new provider is built on each call, but the factory is cached.
        return ViewModelProvider(
            requireActivity().applicationContext as BaseApplication,
            getViewModelFactory(requireActivity())
        )
    }

    fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (fragmentViewModelProvider == null) {
            // Scoped to this fragment, so the ViewModel survives configuration changes and is
            // cleared together with the fragment.
            fragmentViewModelProvider = ViewModelProvider(
                this, defaultViewModelProviderFactory
            )
        }
        return fragmentViewModelProvider!![modelClass]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the observers below are attached, because they read from it.
        mViewModel = createViewModel()
        // Observed with the fragment as lifecycle owner, so both observers stay active across view
        // recreation until onDestroy.
        mViewModel.loadingLiveData.observe(this) {
            if (it.isShowLoading)
                show(it.loadingText)
            else
                dismiss()
        }

        mViewModel.loadPageLiveData.observe(this) {
            // A null msg or imgId falls back to the module defaults; for example, an EMPTY state
            // with msg = null shows the base_page_empty string and image. Any state not listed
            // here is ignored.
            when (it.state) {
                LOADING -> {
                    loadingTextView?.text = it.msg ?: getString(R.string.base_page_loading)
                    loadService?.showCallback(LoadingCallback::class.java)
                }
                EMPTY -> {
                    emptyImageView?.setImageResource(it.imgId ?: R.mipmap.base_page_empty)
                    emptyTextView?.text = it.msg ?: getString(R.string.base_page_empty)
                    loadService?.showCallback(EmptyCallback::class.java)
                }
                ERROR -> {
                    errorImageView?.setImageResource(it.imgId ?: R.mipmap.base_page_error)
                    errorTextView?.text = it.msg ?: getString(R.string.base_page_error)
                    loadService?.showCallback(ErrorCallback::class.java)
                }
                SUCCESS -> {
                    loadService?.showSuccess()
                }
                else -> {
                }
            }
        }
    }
}
