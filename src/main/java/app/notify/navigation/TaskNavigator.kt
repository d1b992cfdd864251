/*
 * Picks a screen for a task event from its status code through ARouter. Some codes open the task
 * detail route, others open the task history detail route, two show an abandonment toast, and
 * every other code shows a detail-error toast.
 */
package app.notify.navigation

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.notify.R
import com.quamerel.fms.driver.notify.data.TaskEventVo
import app.util.ResourceUtils

class TaskNavigator {
    /**
     * 页面跳转
     * @param activity 当前Activity
     * @param entity 相关实体
     */
    fun navigateToTaskDetail(activity: Activity, entity: TaskEventVo?) {
        // A null entity gives a null status here, which matches no listed code and falls through
        // to the else toast.
        when (entity?.taskStatus) {
            // Both routing branches require a non-null taskId, because it is forced with !! and
            // widened to Long for the taskId extra.
            5, 2, 10, 11, 20, 1001, 1002, 1003 -> ARouter.getInstance().build("/task/detail")
                .withLong("taskId", entity?.taskId?.toLong()!!)
                .navigation(activity)
            -1, -2, 50 -> ARouter.getInstance().build("/task/history/detail")
                .withLong("taskId", entity?.taskId?.toLong()!!)
                .navigation(activity)
            -9, -99 -> ToastUtils.show(ResourceUtils.getString2(R.string.common_notify_abandonment))
            //其他状态不做跳转
            else -> ToastUtils.show(ResourceUtils.getString2(R.string.common_notify_detail_error))
        }
    }
}
