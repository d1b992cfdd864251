/*
 * Mutable holder for four nullable strings, all passed at construction.
 */
package com.quamerel.fms.driver.task.data

class TaskInfoDriverEntity(
    var image: String?,
    var name: String?,
    var driver: String?,
    var phone: String?,
)
