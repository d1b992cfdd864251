/*
 * Defines the intent extra keys that carry a task id and a task name between screens.
 */
package com.quamerel.fms.driver.notify.data.const_

interface IntentConst {

    companion object {
        //intent传递的taskid
        const val NOTIFY_INTENT_KEY_ID: String = "TASK_INTENT_KEY_ID"
        //intent传递的任务名称
        const val NOTIFY_INTENT_TASK_NAME: String = "NOTIFY_INTENT_TASK_NAME"
    }


}
