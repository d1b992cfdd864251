/*
 * Sets or deletes the JPush alias through a lazily created shared instance, passing sequence 0 on
 * each call. Each method calls JPushInterface inside runBlocking, then invokes the caller's
 * callback once that call returns; the callback gets no result from JPush.
 */
package app.util2

import android.content.Context
import cn.jpush.android.api.JPushInterface
import kotlinx.coroutines.runBlocking

class JPushAliasHelper {

    companion object {
        private val instance by lazy {
            JPushAliasHelper()
        }

        @JvmName("instanceOf")
        fun getInstance(): JPushAliasHelper {
            return instance
        }
    }

    /**
     * 设置别名
     */
    fun setAlias(context: Context, alias: String, action: () -> Unit) {
        runBlocking {
            JPushInterface.setAlias(context, 0, alias)
        }
        action.invoke()
    }

    /**
     * 删除别名
     */
    fun deleteAlias(context: Context, action: () -> Unit) {
        runBlocking {
            JPushInterface.deleteAlias(context, 0)
        }
        action.invoke()
    }


}
