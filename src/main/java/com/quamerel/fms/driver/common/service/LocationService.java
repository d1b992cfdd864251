/*
 * Wraps one Baidu LocationClient per instance and configures it at construction with a lazily
 * built default option. Start and stop are guarded by an instance lock, and each acts only when
 * the client is in the opposite state. setOption replaces the active option, and getCustomOption
 * then returns it.
 */
package com.quamerel.fms.driver.common.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {

    private LocationClient locationClient;

    private LocationClientOption defaultOption;

    private LocationClientOption customOption;

    public LocationService(Context context) {

        // locationClient is always null in a new instance, so the client is created and given the
        // default option exactly once per LocationService.
        synchronized (lock) {
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(getDefaultOption());
            }
        }
    }

    /**
     * This field is declared after the constructor, but as an instance field initializer it is
     * assigned before the constructor body runs, so the synchronized block above never sees null.
     */
    private Object lock = new Object();

    /**
     * 默认选项：百度经纬度坐标,扫描间隔3000ms,高精度定位模式,开启GPS定位,需要地址和位置描述
     * @return 定位选项实例
     */
    public LocationClientOption getDefaultOption() {

        // Built on the first call and cached, so later calls return the same instance.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
            defaultOption.setCoorType("bd09ll");//坐标类型，bd09ll是百度经纬度坐标
            defaultOption.setScanSpan(3000);//定时扫描频率(ms)
            defaultOption.setIsNeedAddress(true);//设置输出是否包含地址信息
            defaultOption.setIsNeedLocationDescribe(true);//是否需要位置描述
            defaultOption.setNeedDeviceDirect(false);//设置是否需要设备方向结果
            defaultOption.setLocationNotify(false);//设置是否开启位置变化通知
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);//是否需要位置描述
            defaultOption.setIsNeedLocationPoiList(true);//是否需要POI结果
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setOpenGps(true);//开启GPS
            defaultOption.setIsNeedAltitude(false);//不需要高度信息
        }
        return defaultOption;
    }

    /**
     * 自定义定位选项
     * LocationService.getCustomOption()可以获取已经设置过的Option
     * @return 定位选项实例
     */
    public LocationClientOption getCustomOption() {
        // Until setOption succeeds, this returns a new LocationClientOption that was never passed
        // to the client.
        if (customOption == null) {
            customOption = new LocationClientOption();
        }
        return customOption;
    }

    /**
     * 判断定位客户端是否在运行
     * @return boolean
     */
    public boolean isStarted() {
        return locationClient.isStarted();
    }

    /**
     * 注册定位监听器
     *
     * @return boolean
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean isSuccess = false;
        // A null listener is skipped and reported as false; a non-null one is always reported as
        // registered.
        if (listener != null) {
            locationClient.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 请求热点状态
     * @return boolean
     */
    public boolean isHotSpotState() {
        return locationClient.requestHotSpotState();
    }

    /**
     * 设置定位选项，正在定位时先停止定位
     * @param option 定位选项
     * @return boolean
     */
    public boolean setOption(LocationClientOption option) {
        boolean isSuccess = false;
        if (option != null) {
            // A running client is stopped before the new option is set and is not restarted here,
            // so start must be called again to resume locating.
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            customOption = option;
            locationClient.setLocOption(customOption);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 启动定位
     */
    public void start() {
        synchronized (lock) {
            // The null check and the isStarted test make repeated start calls do nothing; stop
            // below works the same way.
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        synchronized (lock) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }

    /**
     * 注销定位监听器
     * @param listener 百度定位监听器
     */
    public void unregisterListener(BDAbstractLocationListener listener) {

        if (listener != null) {
           locationClient.unRegisterLocationListener(listener);
        }
    }
}
