/*
 * Holds one task's fields as plain values, with a getter and setter per field and no logic, checks
 * or conversions, so whatever a caller or a deserializer stores is returned unchanged. Because it
 * is Serializable, a whole instance can be written and read back through Java serialization as
 * long as the values held in its Object-typed fields are serializable too.
 */
package com.quamerel.fms.driver.task.data;

import java.io.Serializable;

/**
 * There is only the default constructor, so a new instance has every reference field null except
 * serviceStatus, and totalScore at 0.0.
 */
public class TaskListDataEntity implements Serializable {

    private String abnormalStatus;
    /**
     * Typed as Object, like deputyDriver, deputyDriverId, featureCode and mileage, so any value
     * fits; readers must check the runtime type before casting, and serialization fails with
     * NotSerializableException if the held value is not serializable.
     */
    private Object arriveTime;
    private Integer carId;
    private Object departTime;
    private Object deputyDriver;
    private Object deputyDriverId;
    private String did;
    /**
     * The String time fields are kept exactly as supplied; nothing in this class parses, formats
     * or compares them.
     */
    private String endTime;
    private Object featureCode;
    private String framenum;
    private String lpn;
    private String mainDriver;
    private Integer mainDriverId;
    private Object mileage;
    private String realTimeLocation;
    private String releaseTime;
    /**
     * The only field with an initializer, so a new instance reports 1 until setServiceStatus is
     * called. That setter accepts null, which then replaces the 1.
     */
    private Integer serviceStatus = 1;
    private String startTime;
    private Integer status;
    private String statusName;
    private String statusTime;
    /**
     * A boxed Long, so null is allowed and getTaskId returns it unchanged.
     */
    private Long taskId;
    private String taskName;
    /**
     * A primitive double, unlike the boxed numeric fields, so it can never be null and reads 0.0
     * when never set; an unset score cannot be told apart from a real zero.
     */
    private double totalScore;
    private Integer transportLineId;
    private String transportLineName;

    public String getAbnormalStatus() {
        return abnormalStatus;
    }

    public Object getArriveTime() {
        return arriveTime;
    }

    public Integer getCarId() {
        return carId;
    }

    public Object getDepartTime() {
        return departTime;
    }

    public Object getDeputyDriver() {
        return deputyDriver;
    }

    public Object getDeputyDriverId() {
        return deputyDriverId;
    }

    public String getDid() {
        return did;
    }

    public String getEndTime() {
        return endTime;
    }

    public Object getFeatureCode() {
        return featureCode;
    }

    public String getFramenum() {
        return framenum;
    }

    public String getLpn() {
        return lpn;
    }

    public String getMainDriver() {
        return mainDriver;
    }

    public Integer getMainDriverId() {
        return mainDriverId;
    }

    public Object getMileage() {
        return mileage;
    }

    public String getRealTimeLocation() {
        return realTimeLocation;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public Integer getServiceStatus() {
        return serviceStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public Long getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public Integer getTransportLineId() {
        return transportLineId;
    }

    public String getTransportLineName() {
        return transportLineName;
    }

    public void setAbnormalStatus(String abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }

    public void setArriveTime(Object arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setCarId(Integer carId) {
        this.carId = carId;
    }

    public void setDepartTime(Object departTime) {
        this.departTime = departTime;
    }

    public void setDeputyDriver(Object deputyDriver) {
        this.deputyDriver = deputyDriver;
    }

    public void setDeputyDriverId(Object deputyDriverId) {
        this.deputyDriverId = deputyDriverId;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFeatureCode(Object featureCode) {
        this.featureCode = featureCode;
    }

    public void setFramenum(String framenum) {
        this.framenum = framenum;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public void setMainDriver(String mainDriver) {
        this.mainDriver = mainDriver;
    }

    public void setMainDriverId(Integer mainDriverId) {
        this.mainDriverId = mainDriverId;
    }

    public void setMileage(Object mileage) {
        this.mileage = mileage;
    }

    public void setRealTimeLocation(String realTimeLocation) {
        this.realTimeLocation = realTimeLocation;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * No range check is made; any Integer, including null, is stored as is and overrides the
     * default of 1.
     */
    public void setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * The parameter is primitive, so a caller passing a null Double gets a NullPointerException
     * while unboxing, before this method runs.
     */
    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setTransportLineId(Integer transportLineId) {
        this.transportLineId = transportLineId;
    }

    public void setTransportLineName(String transportLineName) {
        this.transportLineName = transportLineName;
    }
}
