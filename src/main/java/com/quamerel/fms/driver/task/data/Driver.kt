/*
 * Holds two drivers' ids, names, phones and photo values; every field is nullable and defaults to
 * null.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * Implementing Serializable allows instances to pass through Java object serialization.
 */
data class Driver(
    val driver1Id: Int? = null,
    val driver1Name: String? = null,
    val driver1Phone: String? = null,
    val driver1photo: String? = null,
    val driver2Id: Int? = null,
    val driver2Name: String? = null,
    val driver2Phone: String? = null,
    val driver2photo: String? = null,
) : Serializable
