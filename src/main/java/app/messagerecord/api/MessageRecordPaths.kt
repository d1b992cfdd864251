/*
 * Holds the relative endpoint paths for message reads, the unread list, the task list and the
 * record list as compile-time string constants.
 */
package app.messagerecord.api

interface MessageRecordPaths {

    companion object {
        const val READ_PATH = "fmsapi/messageRecord/read.json"
        const val UNREAD_LIST_PATH = "fmsapi/messageRecord/unreadList.json"
        const val TASK_LIST_PATH = "fmsapi/messageRecord/taskList.json"
        const val MESSAGE_RECORD_LIST_PATH = "fmsapi/messageRecord/messageRecordList.json"
    }
}
