/*
 * Renders chat messages in a multi-type list with one layout per message type. Every row first
 * gets its timestamp, the local or remote half of the layout and an avatar. Then a type-specific
 * method fills in text, image, voice, video, file or location content. The local avatar key is
 * read once from KvHelper when the adapter is built. otherTeaKey and isDevice are read at each
 * bind, so set them before items are bound. Location rows forward map taps to the adapter's item
 * click listener, because the embedded map takes the touch.
 */
package com.lorrovex.hyxs.ui.adapter

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.constant.ChatType
import com.lorrovex.hyxs.databean.ChatData
import com.lorrovex.hyxs.helper.EmoticonDataHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.LogHelper
import java.util.Locale

/**
 *@desc: 聊天适配器
 */
class ChatAdapter : BaseMultiItemQuickAdapter<ChatData, BaseViewHolder>(), UpFetchModule {

    // 是否是 DEVICE 用户
    var isDevice = false

    // 地图图标
    private val icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location)

    // 本地用户头像
    private val localAvatar = KvHelper.getNowStudent().teaKey

    // 远程用户头像链接
    var otherTeaKey: String = ""

    // 远端用户id
    var otherUserId: String = ""

    /**
     * Maps each ChatType value to its layout. Each layout holds both a local and a remote variant
     * of the bubble.
     */
    init {
        addItemType(ChatType.TEXT.value, R.layout.item_chat_text)
        addItemType(ChatType.IMAGE.value, R.layout.item_chat_image)
        addItemType(ChatType.VOICE.value, R.layout.item_chat_voice)
        addItemType(ChatType.VIDEO.value, R.layout.item_chat_video)
        addItemType(ChatType.FILE.value, R.layout.item_chat_file)
        addItemType(ChatType.LOCATION.value, R.layout.item_chat_location)
        // ERROR messages reuse the text layout. convert has no branch for them, so they get only
        // the time, side and avatar.
        addItemType(ChatType.ERROR.value, R.layout.item_chat_text)

        // Taps on either avatar reach the adapter's child click listener.
        addChildClickViewIds(R.id.ivLocalAvatar, R.id.ivRemoteAvatar)
    }

    override fun convert(holder: BaseViewHolder, item: ChatData) {
        // 设置通用内容
        setGeneralData(holder, item)
        // The general data is set before this dispatch, so every type shows the correct side
        // before its own content is filled.
        when (item.itemType) {
            ChatType.TEXT.value -> convertText(holder, item)
            ChatType.IMAGE.value -> convertImage(holder, item)
            ChatType.VOICE.value -> convertVoice(holder, item)
            ChatType.VIDEO.value -> convertVideo(holder, item)
            ChatType.FILE.value -> convertFile(holder, item)
            ChatType.LOCATION.value -> convertLocation(holder, item)
        }
    }

    /**
     * 通用数据（时间，头像，气泡）
     */
    private fun setGeneralData(holder: BaseViewHolder, item: ChatData) {
        holder.setText(R.id.tvMessageDatetime, item.date)
        // Visibility is set on both branches every time, because a recycled holder may have shown
        // the other side before.
        switchRemoteLocalView(item.isLocal, holder)
        loadRemoteLocalAvatar(item.isLocal, holder)
    }

    /**
     * 切换常用 remote local
     */
    private fun switchRemoteLocalView(isLocal: Boolean, holder: BaseViewHolder) {
        if (isLocal) {
            // In BaseViewHolder, setGone(id, true) hides the view as GONE and false makes it
            // visible.
            holder.setGone(R.id.vChatRemote, true)
            holder.setGone(R.id.vChatLocal, false)
        } else {
            holder.setGone(R.id.vChatRemote, false)
            holder.setGone(R.id.vChatLocal, true)
        }
    }

    /**
     * 加载远程或本地头像
     */
    private fun loadRemoteLocalAvatar(isLocal: Boolean, holder: BaseViewHolder) {
        // Local rows use the avatar key captured at construction. Remote rows use otherTeaKey as
        // it is at bind time.
        val viewId = if (isLocal) R.id.ivLocalAvatar else R.id.ivRemoteAvatar
        val url = if (isLocal) localAvatar else otherTeaKey
        if (!isLocal && isDevice) GlideHelper.loadUser(url, holder.getView(viewId), true, GlideHelper.LoadType.CIRCLE)
        else GlideHelper.loadUser(url, holder.getView(viewId), true, GlideHelper.LoadType.CIRCLE)
    }

    /**
     * 显示文本
     */
    private fun convertText(holder: BaseViewHolder, item: ChatData) {
        // Emoticon codes in the content are converted by EmoticonDataHelper before display, using
        // the adapter's context.
        holder.setText(
            if (item.isLocal) R.id.tvLocalText else R.id.tvRemoteText,
            EmoticonDataHelper.getEmoticonByString(context, item.content)
        )
    }

    /**
     * 显示图片数据
     */
    private fun convertImage(holder: BaseViewHolder, item: ChatData) {
        val viewId = if (item.isLocal) R.id.ivLocalImage else R.id.ivRemoteImage
        GlideHelper.loadPicture(item.content, holder.getView(viewId), GlideHelper.LoadType.ROUNDED)
    }

    /**
     * 显示语音数据
     */
    private fun convertVoice(holder: BaseViewHolder, item: ChatData) {
        // The length string is shown as given; no duration formatting happens here.
        holder.setText(
            if (item.isLocal) R.id.tvLocalVoiceDuration else R.id.tvRemoteVoiceDuration,
            item.length
        )
    }

    /**
     * 显示视频数据
     */
    private fun convertVideo(holder: BaseViewHolder, item: ChatData) {
        val durationViewId = if (item.isLocal) R.id.tvLocalVideoDuration else R.id.tvRemoteVideoDuration
        val imageViewId = if (item.isLocal) R.id.ivLocalVideoImage else R.id.ivRemoteVideoImage
        holder.setText(durationViewId, item.length)
        // The thumbnail comes from the picture field, not from content.
        GlideHelper.loadPicture(item.picture, holder.getView(imageViewId), GlideHelper.LoadType.ROUNDED)
    }

    /**
     * 显示文件数据
     */
    private fun convertFile(holder: BaseViewHolder, item: ChatData) {
        val extViewId = if (item.isLocal) R.id.tvLocalFileExt else R.id.tvRemoteFileExt
        val sizeViewId = if (item.isLocal) R.id.tvLocalFileSize else R.id.tvRemoteFileSize
        // "report.pdf" becomes "PDF". A name with no dot returns the whole string, so "readme"
        // becomes "README".
        val fileExt = item.content.substringAfterLast(".").uppercase(Locale.getDefault())
        holder.setText(
            extViewId, fileExt
        )
        holder.setText(
            sizeViewId, item.length
        )
    }

    /**
     * 显示地图
     */
    private fun convertLocation(holder: BaseViewHolder, item: ChatData) {
        // Content is "longitude,latitude[,address]", for example "120.1,30.2,Park".
        val locationData = item.content.split(",")
        // With fewer than two parts the method returns before touching the address text or the map
        // view.
        if (locationData.size < 2) {
            LogHelper.debug("地图数据异常: ${locationData.size}")
            return
        }
        val addressViewId = if (item.isLocal) R.id.tvLocalMapName else R.id.tvRemoteMapName
        val mapViewId = if (item.isLocal) R.id.mvLocalMapLocation else R.id.mvRemoteMapLocation
        // A missing or blank third part shows "未知地址". Extra parts are dropped, so "1,2,A,B" shows
        // only "A".
        if (locationData.size >= 3 && locationData[2].isNotBlank()) {
            holder.setText(addressViewId, locationData[2])
        } else {
            holder.setText(addressViewId, "未知地址")
        }
        val mapView = holder.getView<TextureMapView>(mapViewId)
        // Clearing comes before the coordinate check, so a recycled map never keeps the previous
        // row's marker, even when this row's coordinates are invalid.
        mapView.map.clear()

        // 数据格式：经度,纬度[,地址]; parts that are not numbers leave the map cleared.
        val latitude = locationData[1].trim().toDoubleOrNull()
        val longitude = locationData[0].trim().toDoubleOrNull()
        if (latitude == null || longitude == null) {
            LogHelper.debug("地图数据异常: 坐标无效")
            return
        }
        // Centers the map on the point at zoom level 16 and drops the location icon marker there.
        LatLng(latitude, longitude).also { latLng ->
            val update = MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(latLng).zoom(16f).build()
            )
            mapView.map.setMapStatus(update)
            mapView.map.addOverlay(MarkerOptions().icon(icon).position(latLng))
        }
        mapView.showZoomControls(false)
        mapView.showScaleControl(false)
        // With controls hidden and gestures off, the map acts as a static preview and does not
        // take list scrolls.
        mapView.map.uiSettings.setAllGesturesEnabled(false)
        // A new listener is set on every bind, replacing the one from the holder's previous item.
        // It reads the holder's position at tap time and subtracts the header count, so the
        // listener gets a data index and the map view as the clicked view.
        mapView.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(p0: LatLng) {
                getOnItemClickListener()?.onItemClick(
                    this@ChatAdapter, mapView, holder.bindingAdapterPosition - headerLayoutCount
                )
            }

            // POI taps are forwarded the same way as plain map taps.
            override fun onMapPoiClick(p0: MapPoi) {
                getOnItemClickListener()?.onItemClick(
                    this@ChatAdapter, mapView, holder.bindingAdapterPosition - headerLayoutCount
                )
            }

        })
    }
}
