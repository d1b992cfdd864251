/*
 * Keeps a process-wide record of open Activities in push order, so they can be finished one at a
 * time, by class, all but one class, or all at once before the process exits. Callers push an
 * Activity when it is created and call removeFromStack or finishActivity when they are done with
 * it. Nothing here adds or removes an entry without such a call. The newest entry is the last
 * element, and it is what getTopActivity returns. The companion hands out one shared instance,
 * which it reads from InstanceHolder.
 */
package app.activity

import android.app.Activity
import java.util.Stack
import kotlin.system.exitProcess

/**
 * 应用程序Activity管理类
 */
class ActivityStack {

    // 私有化一个Activity堆栈对象Stack
    private val activityStack: Stack<Activity> = Stack()

    /**
     * 结束所有Activity和退出应用程序
     *
     * @param status 状态码
     */
    fun exitApp(status: Int = 0) {
        // Every Activity is finished before exitProcess runs. A RuntimeException thrown by either
        // step is swallowed, so the call then returns without exiting.
        try {
            finishAll()
            exitProcess(status)
        } catch (ignored: RuntimeException) {
        }
    }

    /**
     * 添加Activity到Activity堆栈
     */
    fun push(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 从栈中移除并结束指定的Activity
     */
    fun finishActivity(aty: Activity?) {
        if (aty != null) {
            activityStack.remove(aty)
            aty.finish()
        }
    }

    /**
     * 结束指定类型的第一个Activity
     *
     * @param cls Class<*>
     */
    fun finishActivityOfClass(cls: Class<*>) {
        for (item in activityStack) {
            if (item.javaClass == cls) {
                finishActivity(item)
                // finishActivity has already removed the item, so breaking here stops the loop
                // from asking the iterator for another element after the stack has changed.
                break
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAll() {
        for (aty: Activity? in activityStack) {
            aty?.overridePendingTransition(0, 0)
            aty?.finish()
        }
        activityStack.clear()
    }

    /**
     * 结束与指定Activity类型不同的所有Activity
     *
     * @param activity Activity
     */
    fun finishOthers(activity: Activity) {
        val iterator = activityStack.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.javaClass != activity.javaClass) {
                item.finish()
                // Removing through the iterator lets the loop go on. Matching is by exact class,
                // so subclasses of the kept type are finished, while every instance of that exact
                // class stays, not just the argument.
                iterator.remove()
            }
        }
    }

    /**
     * Activity栈的大小
     *
     * @return Int
     */
    val stackSize: Int
        get() = activityStack.size

    /**
     * 获取顶部的Activity
     */
    fun getTopActivity(): Activity {
        // Throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement()
    }

    /**
     * 判断栈中是否有某一类型的activity
     *
     * @param cls Class<*>
     */
    fun hasActivityOfClass(cls: Class<*>): Boolean {
        for (item in activityStack) {
            if (item.javaClass == cls) {
                return true
            }
        }
        return false
    }

    /**
     * 从栈中移除Activity
     */
    fun removeFromStack(activity: Activity) {
        activityStack.remove(activity)
    }

    companion object {
        val instance: ActivityStack
            get() = InstanceHolder.stack

        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    object InstanceHolder {

        val stack = ActivityStack()
    }

}
