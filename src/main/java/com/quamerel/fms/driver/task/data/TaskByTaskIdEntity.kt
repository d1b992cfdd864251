/*
 * Read-only holder for one task's scores and grades: every field is private, nullable and starts
 * as null, and the class exposes only getters, so nothing in it assigns a value.
 */
package com.quamerel.fms.driver.task.data

class TaskByTaskIdEntity {

    /**
     * The three drb grades sit beside drivingBehaviorScore, but no code here combines them into
     * it.
     */
    private var drbDamageGrade: Double? = null;

    private var drbEconomyGrade: Double? = null;

    private var drbSecurityGrade: Double? = null;

    private var drivingBehaviorScore: Double? = null;

    private var mileageScore: Double? = null;

    private var taskId: Int? = null;

    private var timelyArriveGrade: Double? = null;

    private var timelyDepartGrade: Double? = null;

    /**
     * timelyScore is kept apart from the arrive, depart and trans grades; nothing here derives it
     * from them.
     */
    private var timelyScore: Double? = null;

    private var timelyTransGrade: Double? = null;

    /**
     * totalScore is returned as stored, not computed from the other scores.
     */
    private var totalScore: Double? = null;

    fun getDrbDamageGrade(): Double? {
        return drbDamageGrade;
    }

    fun getDrbEconomyGrade(): Double? {
        return drbEconomyGrade;
    }

    fun getDrbSecurityGrade(): Double? {
        return drbSecurityGrade;
    }

    fun getDrivingBehaviorScore(): Double? {
        return drivingBehaviorScore;
    }

    fun getMileageScore(): Double? {
        return mileageScore;
    }

    /**
     * taskId is the only Int field; all the others are Double.
     */
    fun getTaskId(): Int? {
        return taskId;
    }

    fun getTimelyArriveGrade(): Double? {
        return timelyArriveGrade;
    }

    fun getTimelyDepartGrade(): Double? {
        return timelyDepartGrade;
    }

    fun getTimelyScore(): Double? {
        return timelyScore;
    }

    fun getTimelyTransGrade(): Double? {
        return timelyTransGrade;
    }

    fun getTotalScore(): Double? {
        return totalScore;
    }
}
