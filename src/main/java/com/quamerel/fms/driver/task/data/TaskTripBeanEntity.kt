/*
 * Holds either a trip's four scores or its route details, depending on which constructor is
 * called. Fields the chosen constructor does not set stay null.
 */
package com.quamerel.fms.driver.task.data

class TaskTripBeanEntity {
    /**
     * 驾驶行为评分
     */
    var drivingBehaviorScore: String? = null

    /**
     * 里程匹配度评分
     */
    var mileageScore: String? = null

    /**
     * 行驶及时性评分
     */
    var timelyScore: String? = null

    /**
     * 综合得分
     */
    var totalScore: String? = null

    //路由起点
    var startName: String? = null
    //路由终点
    var endName: String? = null
    //路线名称
    var planName: String? = null
    var blockType: String? = null
    /**
     * Only the route constructor sets imageType.
     */
    var imageType: Int? = null;

    /**
     * With no primary constructor, one of these two constructors must be used. This score
     * constructor leaves all five route fields null.
     */
    constructor(
        drivingBehaviorScore: String,
        mileageScore: String,
        timelyScore: String,
        totalScore: String
    ) {
        this.drivingBehaviorScore = drivingBehaviorScore
        this.mileageScore = mileageScore
        this.timelyScore = timelyScore
        this.totalScore = totalScore
    }

    /**
     * This route constructor leaves all four scores null, and its parameters are non-null although
     * the fields accept null.
     */
    constructor(
        startName: String,
        endName: String,
        planName: String,
        blockType: String,
        imageType: Int,
    ) {
        this.startName = startName
        this.endName = endName
        this.planName = planName
        this.blockType = blockType
        this.imageType = imageType;
    }
}
