/*
 * Serializable holder of a nullable total score and a count starting at zero.
 */
package com.quamerel.fms.driver.profiler.data

import java.io.Serializable

class GradeEntity : Serializable {
    var totalScore: Double? = null
    var num = 0

}
