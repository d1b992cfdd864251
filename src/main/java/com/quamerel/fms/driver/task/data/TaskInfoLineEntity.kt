/*
 * Mutable record whose image is an Int defaulting to 0; the other fields default to null.
 */
package com.quamerel.fms.driver.task.data

class TaskInfoLineEntity {
    var image: Int = 0
    var name: String? = null
    var num: String? = null
}
