/*
 * Makes the application itself a ViewModelStoreOwner, so view models fetched through
 * getViewModelProvider live in one store for the whole process and are shared across activities.
 * The store is created in onCreate, and reading viewModelStore before then fails on the !! with a
 * NullPointerException.
 */
package com.quamerel.fms.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

open class ViewModelApplication :MultiDexApplication(),ViewModelStoreOwner {

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)

    }

    // Created in onCreate
    private var appViewModelStore: ViewModelStore? = null

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore!!


    private fun requireApplication(activity: Activity):Application{
        return activity.application ?:throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")

    }
    private var viewModelFactory : ViewModelProvider.Factory ?= null

    /**
     * Builds the AndroidViewModelFactory from the first caller's application and reuses it for
     * every later call.
     */
    private fun getViewModelFactory(activity: Activity):ViewModelProvider.Factory{
        val application = requireApplication(activity)
        if (viewModelFactory==null){
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return viewModelFactory!!
    }

    /**
     * Goes through applicationContext, so it throws ClassCastException unless the running
     * application extends this class.
     */
    fun getViewModelProvider(activity: Activity):ViewModelProvider{
        return ViewModelProvider(activity.applicationContext as ViewModelApplication,
            (activity.applicationContext as ViewModelApplication).getViewModelFactory(activity))
    }

    override fun onCreate() {
        super.onCreate()
        appViewModelStore = ViewModelStore()
    }
}
