/*
 * Keeps one list row per remote RTC user and moves that user's camera and screen-share surfaces
 * into the row's containers. createOrFindUser matches users by userId, merges in any new canvas,
 * then adds or refreshes the row; remove drops the row for an id. Each bind reruns addSurfaceView,
 * which detaches a surface from its previous parent before attaching it here.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcRemoteUserInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.RtcRemoteUserInfo
import org.webrtc.sdk.SophonSurfaceView

/**
 *  description ：RTC通讯每个人的布局
 */
class RtcUserAdapter : BaseQuickAdapter<RtcRemoteUserInfo, BaseViewHolder>(R.layout.item_rtc_user) {

    override fun convert(holder: BaseViewHolder, item: RtcRemoteUserInfo) {
        // also runs even when the canvas or its view is null, so a missing camera view hides
        // vVideoLayout.
        item.cameraCanvas?.view.also { view ->
            addSurfaceView(
                view,
                holder.getView<LinearLayout>(R.id.vVideoLayout),
                holder.getView<FrameLayout>(R.id.vCameraContainer)
            )
        }

        item.screenCanvas?.view.also { view ->
            addSurfaceView(
                view,
                holder.getView<LinearLayout>(R.id.vScreenLayout),
                holder.getView<FrameLayout>(R.id.vScreenContainer)
            )
        }
    }

    /**
     * 把视频画面放入容器，没有画面时隐藏整个布局
     */
    private fun addSurfaceView(
        surfaceView: SophonSurfaceView?,
        mLayout: LinearLayout, container: FrameLayout
    ) {
        // 先清空容器中原有的画面
        container.removeAllViews()
        if (surfaceView != null) {
            mLayout.visibility = View.VISIBLE
            // Android lets a view have only one parent, so the surface is removed from its old
            // parent first; otherwise addView would throw.
            val parent = surfaceView.parent
            if (parent != null) {
                if (parent is FrameLayout) {
                    parent.removeAllViews()
                }
                (parent as ViewGroup).removeView(surfaceView)
            }
            container.addView(
                surfaceView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        } else {
            mLayout.visibility = View.GONE
        }
    }


    /**
     * 查找或创建用户的信息，并更新其画面
     */
    fun createOrFindUser(
        aliRtcUser: AliRtcRemoteUserInfo?,
        cameraCanvas: AliRtcEngine.AliVideoCanvas? = null,
        screenCanvas: AliRtcEngine.AliVideoCanvas? = null
    ): RtcRemoteUserInfo? {

        var rtcRemoteUserInfo: RtcRemoteUserInfo? = null

        // Users without an id or a display name are not tracked, and the call returns null for
        // them.
        if (aliRtcUser == null || aliRtcUser.userID.isNullOrEmpty() || aliRtcUser.displayName.isNullOrEmpty()) {
            return null
        }

        data.let { mutableData ->
            mutableData.find { it.userId == aliRtcUser.userID }
        }.also {
            rtcRemoteUserInfo = it
        }

        if (rtcRemoteUserInfo == null) {
            rtcRemoteUserInfo = RtcRemoteUserInfo(
                aliRtcUser.userID,
                aliRtcUser.displayName
            )
        }

        // Only non-null canvases overwrite, so a screen-only update keeps the user's earlier
        // camera canvas.
        if (cameraCanvas != null) {
            rtcRemoteUserInfo!!.cameraCanvas = cameraCanvas
        }

        if (screenCanvas != null) {
            rtcRemoteUserInfo!!.screenCanvas = screenCanvas
        }
        addOrUpdateData(rtcRemoteUserInfo!!)

        return rtcRemoteUserInfo
    }


    /**
     * 更新或者添加
     */
    private fun addOrUpdateData(rtcRemoteUserInfo: RtcRemoteUserInfo) {


        val record = data.let { mutableData ->
            mutableData.find { it.userId == rtcRemoteUserInfo.userId }
        }

        // New ids are appended; an existing id keeps its index, and notifyItemChanged rebinds it
        // so convert reattaches the surfaces.
        if (record == null) {
            addData(rtcRemoteUserInfo)
        } else {
            val position = data.indexOf(record)
            data[position] = record
            notifyItemChanged(position)
        }
    }


    /**
     * 按用户 id 移除对应的用户
     */
    fun remove(uid: String?) {
        data.let { mutableData ->
            mutableData.find { it.userId == uid }
        }?.let {
            // it is an RtcRemoteUserInfo, so this calls the adapter's remove-by-item rather than
            // this method; an unknown id removes nothing.
            remove(it)
        }
    }


}
