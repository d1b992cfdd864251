/*
 * Builds hard-coded placeholder data for vehicle screens. It holds string keys and integer type
 * codes for vehicle-info rows, and factory functions that return lists of driving statistics, body
 * state, engine state, fault messages and info rows. Each function builds a new mutable list on
 * every call, so a caller can edit or fill in its copy without changing what later calls return.
 * The info rows use the key constants and VEHICLEINFO_TYPE_* codes declared here, while the state
 * rows are tagged with ITEM_TYPE_VIEW_1 or ITEM_TYPE_VIEW_2. The only state shared between calls
 * is the companion's constants and the two var tags.
 */
package com.quamerel.fms.driver.vehicle.data

import com.quamerel.fms.driver.vehicle.R

/**
 * Has no instance members; everything is reached through the companion, for example
 * VehicleLocalData.vehicleInfoList().
 */
class VehicleLocalData {

    companion object {

        /**
         * Row keys are plain vals, not const, and each one names a single info row so a caller can
         * find that row again by key.
         */
        val VEHICLEINFO_HEAD = "head"
        val VEHICLEINFO_NICKNAME = "nickName"        //别名
        val VEHICLEINFO_RATEDLOAD = "ratedLoad"      //额定载重
        val VEHICLEINFO_TIREAMT = "tireAmt"            //轮胎数量
        val VEHICLEINFO_AXLEAMT = "axleAmt"             //车轴数量

        val VEHICLEINFO_ENGINEBRAND = "engineBrand"     //发动机品牌
        val VEHICLEINFO_ENGINEMODEL = "engineModel"     //发动机型号
        val VEHICLEINFO_ENERGYTYPE = "energyType"     //能耗类型
        val VEHICLEINFO_GEARBOXBRAND = "gearboxBrand"     //变速箱品牌
        val VEHICLEINFO_EXTEND = "extend"     //更多

        val VEHICLEINFO_DRIVER1 = "driver1"        //司机1
        val VEHICLEINFO_DRIVER2 = "driver2"        //司机2

        val VEHICLEINFO_DRIVINGLICENSE = "drivingLicense"            //行驶证
        val VEHICLEINFO_OPERATIONCERT = "operationCert"            //运营证

        /**
         * Group codes for info rows. vehicleInfoList uses base (2), extend (3), driver (4) and
         * photo (5).
         */
        val VEHICLEINFO_TYPE_HEAD = 1
        val VEHICLEINFO_TYPE_BASE = 2
        val VEHICLEINFO_TYPE_EXTEND = 3
        val VEHICLEINFO_TYPE_DRIVER = 4
        val VEHICLEINFO_TYPE_PHOTO = 5



        /**
         * These are var, so assigning a new value changes the tag only on rows built afterwards.
         * Rows already built keep the Int they were given.
         */
        var ITEM_TYPE_VIEW_1 = 1
        var ITEM_TYPE_VIEW_2 = 2

        /**
         * Returns six label/value pairs. The values are strings: the day count starts at "7" and
         * every metric starts at "0".
         */
        fun getDrivingStatisticsList(): MutableList<DrivingStatisticDataEntity> {

            var mList: MutableList<DrivingStatisticDataEntity> = mutableListOf()

            mList.add(DrivingStatisticDataEntity("统计天数(天)", "7"))
            mList.add(DrivingStatisticDataEntity("运营率(%)", "0"))
            mList.add(DrivingStatisticDataEntity("日均行驶时长(h)", "0"))
            mList.add(DrivingStatisticDataEntity("总里程(km)", "0"))
            mList.add(DrivingStatisticDataEntity("总油耗(L)", "0"))
            // The embedded \n puts the unit on its own line when the label is shown as text.
            mList.add(DrivingStatisticDataEntity("百公里油耗\nL/100km", "0"))


            return mList
        }

        /**
         * Five body-state rows. Each has an "off" drawable, the placeholder "--", null in both
         * optional slots, and the ITEM_TYPE_VIEW_1 tag.
         */
        fun getVehicleBodyState(): MutableList<VehicleStateEntity> {
            var mList: MutableList<VehicleStateEntity> = mutableListOf()
            mList.add(
                VehicleStateEntity(
                    R.drawable.vehicle_real_chemen_off,
                    "车门状态",
                    "--",
                    null,
                    null,
                    VehicleLocalData.ITEM_TYPE_VIEW_1
                )
            )
            mList.add(
                VehicleStateEntity(
                    R.drawable.vehicle_real_zhudong_off,
                    "手刹状态",
                    "--",
                    null,
                    null,
                    VehicleLocalData.ITEM_TYPE_VIEW_1
                )
            )
            mList.add(
                VehicleStateEntity(
                    R.drawable.vehicle_real_chesuo_off,
                    "门锁状态",
                    "--",
                    null,
                    null,
                    VehicleLocalData.ITEM_TYPE_VIEW_1
                )
            )
            mList.add(
                VehicleStateEntity(
                    R.drawable.vehicle_real_koutiao_off,
                    "空调状态",
                    "--",
                    null,
                    null,
                    VehicleLocalData.ITEM_TYPE_VIEW_1
                )
            )
            mList.add(
                VehicleStateEntity(
                    R.drawable.vehicle_real_kouzai_off,
                    "车载状态",
                    "--",
                    null,
                    null,
                    VehicleLocalData.ITEM_TYPE_VIEW_1
                )
            )
            return mList
        }


        /**
         * Same shape as the body-state rows, except the fifth argument is 0 instead of null. Code
         * that reads that slot will see a number here and null in body rows.
         */
        fun getVehicleEngineState(): MutableList<VehicleStateEntity> {
            var mList: MutableList<VehicleStateEntity> = mutableListOf()
            // All five engine rows start with "--" until a caller replaces the value.
            mList.add(
                VehicleStateEntity(
                    R.drawable.vehicle_real_jiyou_yewei,
                    "机油液位",
                    "--",
                    null,
                    0,
                    VehicleLocalData.ITEM_TYPE_VIEW_1
                )
            )
            mList.add(
                VehicleStateEntity(
                    R.drawable.vehicle_real_dianchi_dianya,
                    "蓄电池电压",
                    "--",
                    null,
                    0,
                    VehicleLocalData.ITEM_TYPE_VIEW_1
                )
            )
            mList.add(
                VehicleStateEntity(
                    R.drawable.vehicle_real_jiyou_wendu,
                    "机油温度",
                    "--",
                    null,
                    0,
                    VehicleLocalData.ITEM_TYPE_VIEW_1
                )
            )
            mList.add(
                VehicleStateEntity(
                    R.drawable.vehicle_real_niaosu_yewei,
                    "尿素液位",
                    "--",
                    null,
                    0,
                    VehicleLocalData.ITEM_TYPE_VIEW_1
                )
            )
            mList.add(
                VehicleStateEntity(
                    R.drawable.vehicle_real_lengque_yewei,
                    "冷却液位",
                    "--",
                    null,
                    0,
                    VehicleLocalData.ITEM_TYPE_VIEW_1
                )
            )
            return mList
        }


        /**
         * Eight fault rows. They have no icon (null first argument), each starts with the value
         * "正常", and all are tagged ITEM_TYPE_VIEW_2.
         */
        fun getVehicleFaultMsg(): MutableList<VehicleStateEntity> {


            var mList: MutableList<VehicleStateEntity> = mutableListOf()
            mList.add(
                VehicleStateEntity(
                    null,
                    "加速踏板信号",
                    "正常",
                    null,
                    null, VehicleLocalData.ITEM_TYPE_VIEW_2
                )
            )
            mList.add(
                VehicleStateEntity(
                    null,
                    "氮氧排放",
                    "正常",
                    null,
                    null, VehicleLocalData.ITEM_TYPE_VIEW_2
                )
            )
            mList.add(
                VehicleStateEntity(
                    null,
                    "发动机转速",
                    "正常",
                    null,
                    null, VehicleLocalData.ITEM_TYPE_VIEW_2
                )
            )
            mList.add(
                VehicleStateEntity(
                    null,
                    "发动机进气压力",
                    "正常",
                    null,
                    null, VehicleLocalData.ITEM_TYPE_VIEW_2
                )
            )

            mList.add(
                VehicleStateEntity(
                    null,
                    "冷却液液位",
                    "正常",
                    null,
                    null, VehicleLocalData.ITEM_TYPE_VIEW_2
                )
            )
            mList.add(
                VehicleStateEntity(
                    null,
                    "冷却液温度",
                    "正常",
                    null,
                    null, VehicleLocalData.ITEM_TYPE_VIEW_2
                )
            )

            mList.add(
                VehicleStateEntity(
                    null,
                    "喷油器计量",
                    "正常",
                    null,
                    null, VehicleLocalData.ITEM_TYPE_VIEW_2
                )
            )

            mList.add(
                VehicleStateEntity(
                    null,
                    "发动机油压力",
                    "正常",
                    null,
                    null, VehicleLocalData.ITEM_TYPE_VIEW_2
                )
            )
            return mList


        }



        /**
         * Rows are added in group order: eight base rows, one extend row, two driver rows and two
         * photo rows, 13 rows in total. Code that finds a row by position depends on this order.
         */
        fun vehicleInfoList(): MutableList<VehicleInfoEntity> {

            var mList: MutableList<VehicleInfoEntity> = mutableListOf()
            // The first three base rows pass only key, label and type, so the remaining
            // constructor parameters keep their defaults.
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_NICKNAME,
                    "车辆别名",
                    VEHICLEINFO_TYPE_BASE
                )
            )
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_RATEDLOAD,
                    "额定载重(吨)",
                    VEHICLEINFO_TYPE_BASE
                )
            )
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_TIREAMT,
                    "车胎数量(个)",
                    VEHICLEINFO_TYPE_BASE
                )
            )
            // From the axle count onward, base rows pass two nulls and true for the trailing
            // parameters. This sets them apart from the first three base rows.
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_AXLEAMT,
                    "车轴数量（个）",
                    VEHICLEINFO_TYPE_BASE,
                    null,
                    null, true
                )
            )
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_ENGINEBRAND,
                    "发动机品牌",
                    VEHICLEINFO_TYPE_BASE,
                    null,
                    null, true
                )
            )
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_ENGINEMODEL,
                    "发动机型号",
                    VEHICLEINFO_TYPE_BASE,
                    null,
                    null, true
                )
            )
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_ENERGYTYPE,
                    "能耗类型",
                    VEHICLEINFO_TYPE_BASE,
                    null,
                    null, true
                )
            )
            // The label text is used exactly as written here.
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_GEARBOXBRAND,
                    "变数箱品牌",
                    VEHICLEINFO_TYPE_BASE,
                    null,
                    null, true
                )
            )

            // The fifth argument is the drawable resource id turned into its decimal string. Any
            // code that needs the drawable must parse it back with toInt().
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_EXTEND,
                    "更多",
                    VEHICLEINFO_TYPE_EXTEND,
                    "更多",
                    R.drawable.vehiche_extend_open.toString()
                )
            )

            // Both driver rows use VEHICLEINFO_TYPE_DRIVER. Only this one carries the "绑定司机"
            // label.
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_DRIVER1,
                    "绑定司机",
                    VEHICLEINFO_TYPE_DRIVER
                )
            )

            // The label is empty, so this row shows no heading text of its own.
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_DRIVER2,
                    "",
                    VEHICLEINFO_TYPE_DRIVER
                )
            )

            // The two photo rows come last and are told apart by their keys.
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_DRIVINGLICENSE,
                    "行驶证",
                    VEHICLEINFO_TYPE_PHOTO
                )
            )
            mList.add(
                VehicleInfoEntity(
                    VEHICLEINFO_OPERATIONCERT,
                    "运营证",
                    VEHICLEINFO_TYPE_PHOTO
                )
            )

            // The caller owns the returned list. It is mutable and is never reused by a later
            // call.
            return mList
        }
    }
}
