/*
 * Keeps the relative endpoint paths for the task, message, event, location and score services as
 * string constants, so every caller spells each path the same way.
 */
package fms.task.endpoint

/**
 * 任务相关接口路径（无前导 '/'）。
 */
interface TaskApiPaths {
    /**
     * Because these are const vals in a companion object, they are compile-time constants and can
     * be used where Kotlin needs constant expressions, such as annotation arguments.
     */
    companion object {
        const val taskListPath = "fmsapi/task/list.json"
        const val taskSummaryPath = "fmsapi/task/taskSummary.json"
        const val taskDetailsPath = "fmsapi/task/details.json"
        const val taskAcceptPath = "fmsapi/task/accept.json"
        const val taskRejectPath = "fmsapi/task/reject.json"
        const val messageApplyPath = "fmsapi/cmessage/apply.json"
        const val eventListByTaskIdPath = "fmsapi/event/listByTaskId.json"
        const val hisLocationByVinPath = "fmsapi/location/getHisLocationByVin.json"
        const val locationByVinPath = "fmsapi/location/getByVin.json"
        const val taskStatusListPath = "fmsapi/task/taskStatusList.json"
        const val taskListSearchPath = "fmsapi/task/listSearch.json"
        const val scoreByTaskIdPath = "fmsapi/score/getByTaskId.json"
    }
}
