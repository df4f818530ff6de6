package com.lorrovex.hyxs.interfaces

import com.baidu.mapapi.model.LatLng

/**
 * 地图点选功能回调
 */
interface MapSelectionListener {
    /**
     * 获取点选属性
     * @param name      地点名称
     * @param address   详细地址
     * @param latLng    坐标
     */
    fun onMapSelection(name: String, address: String, latLng: LatLng)
}
