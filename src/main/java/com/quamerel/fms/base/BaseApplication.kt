/*
 * Keeps a process-wide reference to the application, set in attachBaseContext, so the companion
 * can tell from anywhere whether the app was built debuggable. On startup it registers error,
 * empty and loading page-state callbacks with LoadSir, with loading as the default.
 */
package com.quamerel.fms.base

import android.content.Context
import android.content.pm.ApplicationInfo
import app.ui.loadsir.EmptyCallback
import app.ui.loadsir.ErrorCallback
import app.ui.loadsir.LoadingCallback
import com.quamerel.fms.base.app.ViewModelApplication
import com.kingja.loadsir.core.LoadSir

open class BaseApplication:ViewModelApplication() {

    companion object{
            /**
             * 全局的Application引用
             */
            lateinit var mAppContext: Context

            /**
             * Null until the first isDebuggable call, which computes the flag once and caches it.
             */
            private var debuggable: Boolean? = null

            fun isDebuggable():Boolean{
                if (debuggable==null){
                    initDebuggable()
                }
                return debuggable!!
            }


        private fun initDebuggable() {
                if (debuggable == null) {
                    debuggable = (mAppContext.applicationInfo != null
                            && mAppContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                }
            }
    }


    public override  fun attachBaseContext(base:Context?) {
        super.attachBaseContext(base)
        // Set before onCreate so isDebuggable works early; reading the context before this line
        // throws because it is lateinit.
        mAppContext = this
    }


    override fun onCreate() {
        super.onCreate()

        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()
    }
}
