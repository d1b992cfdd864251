/*
 * Defines the integer status codes of a transport task. They run from initial through
 * confirmation, loading and transport to delivered. Negative values mark interruptions, exception
 * and discard, and 1001 to 1003 mark exception-confirmed variants of waiting-to-submit,
 * in-transport and waiting-to-confirm.
 */
package com.quamerel.fms.driver.task.data.consts

interface TaskStatusConsts {
    companion object{
        const val  TASK_CODE_INIT : Int = 0;               //初始状态，无

        const val  TASK_CODE_INITIATIVE_BREAK : Int = -1;      //主动打断
        const val  TASK_CODE_SYSTEM_BREAK : Int = -2;          //系统打断

        const val  TASK_CODE_WAITING_CONFIRM : Int = 5;        //待确认

        const val  TASK_CODE_WAITING_DEPART : Int = 10;        //待提交
        const val  TASK_CODE_LOADING : Int = 11;           //装车中
        const val  TASK_CODE_EXCEPTION_WAITING_DEPART = 1001;      //异常确认待提交
        const val  TASK_CODE_EXCEPTION_TRANSPORT = 1002;           //异常确认运输中
        const val  TASK_CODE_EXCEPTION_WAITING_CONFIRM = 1003;     //异常确认待确认

        const val  TASK_CODE_TRANSPORT : Int = 20;             //运输中

        const val  TASK_CODE_EXCEPTION : Int = -99;            //异常
        const val  TASK_CODE_DRIVER_RETURN : Int = 2;          //驳回

        /**
         * TaskEventListAdapter checks driver status against the literal 50, which is the same
         * value as this code.
         */
        const val  TASK_CODE_DELIVERED : Int = 50;             //已送达

        const val  TASK_CODE_DISCARD : Int = -9;               //废弃
    }

}
