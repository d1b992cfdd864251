/*
 * Carries task search criteria: name, driver, plate or frame number, status, four time ranges each
 * split into start and end strings, and paging. Every field is nullable and starts as null, and
 * the class implements java.io.Serializable.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

class TaskSearchBtnReq: Serializable {
    //任务名称
     var taskName : String? = null
    //驾驶员名称
     var driverName : String? = null
    //车牌号或车架号
    var vinAndLpn : String? = null
    //任务状态
    var status : Int? = null
    //实际开始时间起始
    var startTimeStart : String? = null
    //实际开始时间结束
    var startTimeEnd : String? = null
    //实际结束时间起始
    var endTimeStart : String? = null
    //实际结束时间结束
    var endTimeEnd : String? = null
    //到达时间起始
    var arriveTimeStart : String? = null
    //到达时间结束
    var arriveTimeEnd : String? = null
    //出发时间起始
    var departTimeStart : String? = null
    //出发时间结束
    var departTimeEnd : String? = null

    //页码
    var pageNo : Int? = null
    //每页条数
    var pageSize : Int? = null
}
