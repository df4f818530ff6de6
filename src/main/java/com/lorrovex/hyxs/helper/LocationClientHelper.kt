/*
 * Wraps one Baidu LocationClient that any number of listeners share. start asks for coarse and
 * fine location permission, and only after a grant does it create the client lazily, register the
 * listener and start the client if it is not already running. removeListener unregisters one
 * listener and shuts everything down once none remain, while stop halts the client and drops every
 * listener. The client object survives stop, so a later start reuses it with the same options.
 */
package com.lorrovex.hyxs.helper

import android.Manifest
import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.lorrovex.hyxs.utils.requestPermission

/** 定位服务帮助类 */
class LocationClientHelper {

    /** 定位客户端 */
    private lateinit var locationClient: LocationClient

    /** 监听器 */
    private val locationListeners: MutableList<BDAbstractLocationListener> = mutableListOf()

    // 定位日志前缀
    companion object {
        private const val TAG = "LocationClientHelper >>> "
    }

    /**
     * 开启定位服务
     * @param context 上下文
     * @param listener 定位监听
     * */
    @Synchronized
    fun start(context: Context, listener: BDAbstractLocationListener) {
        // 判断是否重复
        if (locationListeners.contains(listener)) {
            // Returning early keeps one listener from being registered twice, and it also skips a
            // second permission request.
            return
        }
        // The listener is added to the list only inside this callback after a grant, so if the
        // user denies permission nothing is tracked or registered.
        requestPermission(context,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
        ) { success ->
            if (success) {
                // 获取权限, 开启定位
                LocationClient.setAgreePrivacy(true)
                LogHelper.debug("${TAG}开始定位")
                // 初始化定位服务
                initLocationClient(context)
                // 添加监听, 添加定位回调
                locationListeners.add(listener)
                locationClient.registerLocationListener(listener)
                // A second listener joins a client that is already running without restarting it.
                if (!locationClient.isStarted) {
                    LogHelper.debug("${TAG}定位未启动,准备启动定位")
                    locationClient.start()
                }
            }
            false
        }
    }


    /** 停止定位 */
    fun stop() {
        LogHelper.debug("${TAG}停止定位服务")
        // If start never reached a grant, no client exists, so stop only logs and returns.
        if (!::locationClient.isInitialized) {
            return
        }
        locationClient.stop()
        // Clearing the list after unregistering lets the same listener pass the duplicate check on
        // a later start.
        locationListeners.forEach { locationClient.unRegisterLocationListener(it) }
        locationListeners.clear()
    }

    /**
     * 解除定位回调
     * @param listener 定位监听
     * */
    fun removeListener(listener: BDAbstractLocationListener) {
        LogHelper.debug("${TAG}解除回调")
        if (!::locationClient.isInitialized) {
            return
        }
        // 停止监听
        locationClient.unRegisterLocationListener(listener)
        // 移除监听
        locationListeners.remove(listener)
        // 判断是否关闭客户端
        if (locationListeners.size == 0) {
            stop()
        }
    }


    /**
     * 开启定位客户端
     * @param context 上下文
     * */
    @Synchronized
    private fun initLocationClient(context: Context) {
        // The client is built at most once per helper, so these options apply only on the first
        // successful start.
        if (::locationClient.isInitialized) {
            return
        }
        // The client keeps the application context rather than the context passed in.
        locationClient = LocationClient(context.applicationContext)
        // 配置定位参数
        LocationClientOption().apply {
            // 设置定位模式，高精度，低功耗，仅用于设备
            locationMode = LocationClientOption.LocationMode.Hight_Accuracy
            // 设置返回定位结果坐标系
            setCoorType("bd09ll")
            // 设置发起定位请求的间隔
            scanSpan = 2000
            // 设置是否使用 gps
            isOpenGps = true
            // 设置是否进行定位通知
            setLocationNotify(true)
            // 是否需要在杀死的时候停止服务
            setIgnoreKillProcess (false)
            // 是否收集Crash信息
            SetIgnoreCacheException(false)
            // 设置Wi-Fi缓存超时时间
            setWifiCacheTimeOut(5 * 60 * 1000)
            // 设置是否需要过滤GPS仿真结果
            setEnableSimulateGps(false)
            // 设置具体地址
            setNeedNewVersionRgc(true)
            // 设置是否可以获取地址描述
            isNeedAddress = true
            // 设置参数
            locationClient.locOption = this
        }
    }

    // 定位类型的枚举值
    enum class LocType(val value: Int) {
        /**
         * Each value holds the integer location-type code that its comment describes. Nothing in
         * this file reads these values.
         */
        SUCCESS_GPS(61),    // GPS定位结果
        ERROR_LOCATION(62), // 无效定位结果, 定位失败
        ERROR_NETWORK(63),  // 网络异常导致定位失败
        OFFLINE_LOCATION(66),   // 离线定位结果
        OFFLINE_ERROR(67),  // 离线定位失败
        SUCCESS_WIFI(161),  // 网络定位成功
    }

}
