/*
 * Holds the string keys that task screens use to put and read extras and arguments: a detail
 * entity, an id, a search value, car info, a service-expiry flag and an event list.
 */
package com.quamerel.fms.driver.task.data.consts

interface IntentConsts {
    companion object{
        const val TASK_INTENT_KEY_DETAIL_ENTITY: String = "TASK_INTENT_KEY_DETAIL_ENTITY"
        const val TASK_INTENT_KEY_ID: String = "TASK_INTENT_KEY_ID"
        const val TASK_INTENT_KEY_SEARCH: String = "TASK_INTENT_KEY_SEARCH"

        const val TASK_INTENT_KEY_CAR_INFO = "TASK_INTENT_KEY_CAR_INFO"
        const val TASK_VEHICLE_SERVICE_EXPIRE = "TASK_VEHICLE_SERVICE_EXPIRE"

        const val TASK_ARGUMENT_KEY_EVENT_LIST = "TASK_INTENT_KEY_EVENT_LIST"
    }

}
