/*
 * Renders a chat conversation in which each ChatData's itemType selects one of the layouts
 * registered in init. convert first binds the part all rows share (timestamp, which side is shown,
 * and the avatar), then hands the row to the binder for its message kind. Each layout holds a left
 * and a right copy of its views, and item.isLocal picks the right-hand ids for local messages and
 * the left-hand ids otherwise. Avatar taps reach the child click listener, and taps on a location
 * map reach the item click listener.
 */
package com.lorrovex.hyxs.ui.adapter

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.UpFetchModule
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ChatData
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.EmojiDataHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import app.constants.ChatMessageType
import java.util.Locale

class ChatMessageAdapter :
    BaseMultiItemQuickAdapter<ChatData, BaseViewHolder>(), UpFetchModule {
    var userAvatar = ""
        set(value) {
            field = value
        }
    /**
     * Loaded into the left-hand header; the setter only stores the value, so rows already bound
     * keep their old image until they are rebound.
     */
    var peerAvatar = ""
        set(value) {
            field = value
        }
    var showPeerAvatar = false
        set(value) {
            field = value
        }

    /**
     * Each message type maps to a layout; ERROR reuses the text layout, and since convert has no
     * case for it, such rows get only their time, side and avatar.
     */
    init {
        addItemType(ChatMessageType.TEXT.type, R.layout.chat_item_text)
        addItemType(ChatMessageType.IMAGE.type, R.layout.chat_item_image)
        addItemType(ChatMessageType.VOICE.type, R.layout.chat_item_voice)
        addItemType(ChatMessageType.VIDEO.type, R.layout.chat_item_video)
        addItemType(ChatMessageType.FILE.type, R.layout.chat_item_file)
        addItemType(ChatMessageType.LOCATION.type, R.layout.chat_item_location)
        addItemType(ChatMessageType.ERROR.type, R.layout.chat_item_text)
        // Both avatars are registered as child views, so their taps go to the
        // OnItemChildClickListener with the row position.
        addChildClickViewIds(R.id.right_header,R.id.left_header)
    }
    /**
     * Read once when the adapter is created and used as the right-hand avatar; a later change in
     * LocalKvStore is not picked up here.
     */
    private val teaKey =  LocalKvStore.instance.nowStudent.teaKey
    /**
     * Decoded once and shared by every location row rather than per bind.
     */
    private val markerIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker)
    private fun bindFile(holder: BaseViewHolder,item: ChatData) {
        val fileNameId = if(item.isLocal) R.id.right_file_name else R.id.left_file_name
        val fileLengthId = if(item.isLocal) R.id.right_file_length else R.id.left_file_length
        // The label is the text after the last dot, upper-cased: "notes.pdf" gives "PDF", and
        // content with no dot is shown whole.
        holder.setText(fileNameId,item.content.substringAfterLast(".").uppercase(Locale.getDefault()))
        holder.setText(fileLengthId,item.length)
    }
    private fun bindImage(holder: BaseViewHolder,item: ChatData) {
        val imgId = if(item.isLocal) R.id.right_img else R.id.left_img
        GlideHelper.loader.loadWithCustomPlaceholder(
            item.content,
            holder.getView(imgId),
            GlideHelper.TransformType.ROUNDED
        )
    }

    /**
     * content is split on commas as longitude, latitude and an optional place name, so
     * "120.15,30.28,Library" gives latitude 30.28, longitude 120.15 and the name Library.
     */
    private fun bindLocation(holder: BaseViewHolder,item: ChatData) {
        val list = item.content.split(",")
        if(list.size < 2 ){
            AppLog.info("地图数据异常: ${list.size}")
            return
        }
        val locateNameId = if(item.isLocal) R.id.right_locate_name else R.id.left_locate_name
        val mapId = if(item.isLocal) R.id.right_map_mapView else R.id.left_map_mapView
        // A missing or blank third part shows the 未知地址 placeholder instead.
        if(list.size>=3 && ! list[2].isBlank()) {
            holder.setText(locateNameId, list[2])
        }else{
            holder.setText(locateNameId,"未知地址")
        }
        val mapView = holder.getView<TextureMapView>(mapId)
        // A recycled holder still carries the previous row's marker, so the overlays are cleared
        // before this row's point is drawn.
        mapView.map.clear()
        // LatLng takes latitude first, hence index 1 before 0; parts that are not numbers are
        // logged and the row is left with the map cleared.
        val lat = list[1].trim().toDoubleOrNull()
        val lng = list[0].trim().toDoubleOrNull()
        if(lat == null || lng == null){
            AppLog.info("地图数据异常: 坐标无效")
            return
        }
        val current= LatLng(lat,lng)
        // The camera is centred on the point at zoom level 16.
        mapView.map.setMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(current).zoom(16f).build())
        )
        // 创建 Marker 对象
        mapView.map.addOverlay(
            MarkerOptions().icon(markerIcon).position(current)
        )
        // The map acts as a static preview: controls are hidden and all gestures disabled, so it
        // cannot be panned or zoomed.
        mapView.showZoomControls(false)
        mapView.showScaleControl(false)
        mapView.map.uiSettings.setAllGesturesEnabled(false)
        // Set again on every bind so it refers to this holder; plain and POI taps are both
        // reported as an item click, with the map as the view and the position minus header rows
        // as the data index.
        mapView.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener{
            override fun onMapClick(loc: LatLng?) {
                getOnItemClickListener()?.onItemClick(this@ChatMessageAdapter,mapView,holder.bindingAdapterPosition - headerLayoutCount)
            }
            override fun onMapPoiClick(poi: MapPoi?) {
                getOnItemClickListener()?.onItemClick(this@ChatMessageAdapter,mapView,holder.bindingAdapterPosition - headerLayoutCount)
            }
        })
    }

    private fun bindText(holder: BaseViewHolder,item: ChatData) {
        val msgTvId = if(item.isLocal) R.id.right_msg else R.id.left_msg
        // EmojiDataHelper converts the text into a spannable that is used for its emoji display.
        holder.setText(msgTvId,item.content.let {
            EmojiDataHelper.toEmojiSpannable(context, it)
        })
    }

    /**
     * The duration text comes from length and the thumbnail from picture, not from content.
     */
    private fun bindVideo(holder: BaseViewHolder,item: ChatData) {
        val lengthId = if(item.isLocal) R.id.right_video_length_tv else R.id.left_video_length_tv
        val videoIvId = if(item.isLocal) R.id.right_video_iv else R.id.left_video_iv
        holder.setText(lengthId,item.length)
        GlideHelper.loader.loadWithCustomPlaceholder(
            item.picture,
            holder.getView(videoIvId),
            GlideHelper.TransformType.ROUNDED
        )
    }

    private fun bindVoice(holder: BaseViewHolder,item: ChatData) {
        val durationId = if(item.isLocal) R.id.right_voice_length else R.id.left_voice_length
        holder.setText(durationId,item.length)
    }

    /**
     * The right-hand header loads teaKey and the left-hand one loads peerAvatar, each cropped to a
     * circle.
     */
    private fun bindAvatar(isRight: Boolean, holder: BaseViewHolder) {
        val headViewId = if(isRight) R.id.right_header else R.id.left_header
        val avatar = if(isRight) teaKey else peerAvatar
        if(!isRight && showPeerAvatar){
            GlideHelper.loader.loadUserAvatar(
                avatar,
                holder.getView(headViewId),
                true,
                GlideHelper.TransformType.CIRCLE
            )
        }else{
            GlideHelper.loader.loadUserAvatar(
                avatar,
                holder.getView(headViewId),
                true,
                GlideHelper.TransformType.CIRCLE
            )
        }
    }

    /**
     * Runs for every row before its type-specific binder, so the time, side and avatar are set
     * even for types that convert does not bind further.
     */
    private fun bindHeader(holder: BaseViewHolder,item: ChatData) {
        val timeTextViewId = R.id.time_text_view
        holder.setText(timeTextViewId,item.date)
        bindSide(item.isLocal, holder)
        bindAvatar(item.isLocal, holder)
    }

    /**
     * Both containers are set on every bind because a recycled holder may still show the other
     * side.
     */
    private fun bindSide(isRight: Boolean, holder: BaseViewHolder) {
        if(isRight){
            holder.setGone(R.id.container_box_left, true)
            holder.setGone(R.id.container_box_right,false)
        }else{
            holder.setGone(R.id.container_box_left, false)
            holder.setGone(R.id.container_box_right,true)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChatData) {
        bindHeader(holder, item)
        when(item.itemType){
            ChatMessageType.TEXT.type ->{
                bindText(holder, item)
            }
            ChatMessageType.IMAGE.type ->{
                bindImage(holder, item)
            }
            ChatMessageType.VOICE.type ->{
                bindVoice(holder, item)
            }
            ChatMessageType.VIDEO.type ->{
                bindVideo(holder, item)
            }
            ChatMessageType.FILE.type ->{
                bindFile(holder, item)
            }
            ChatMessageType.LOCATION.type ->{
                bindLocation(holder, item)
            }
        }
    }
}
