/*
 * Keeps a list of remote users in an RTC call and shows each user's camera and screen-share video
 * in two slots of one row. addOrUpdateUser is the entry point. It validates the remote info, finds
 * or creates the matching RtcRemoteUserInfo, stores any canvases passed in, then refreshes the
 * existing row or appends a new one. Binding moves each canvas's surface view out of its current
 * parent into the row's container, and hides the name area when a stream is missing. removeUser
 * drops a row by user id.
 */
package com.lorrovex.hyxs.ui.adapter

import android.annotation.SuppressLint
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

class VideoUserAdapter :
    BaseQuickAdapter<RtcRemoteUserInfo, BaseViewHolder>(R.layout.adapter_video_users) {

    @SuppressLint("MissingPermission")
    override fun convert(helper: BaseViewHolder, bean: RtcRemoteUserInfo) {
        val cameraCanvas = bean.cameraCanvas?.view
        bindVideoView(
            cameraCanvas,
            helper.getView(R.id.llUserName),
            helper.getView(R.id.rlContainer))
        val screenCanvas = bean.screenCanvas?.view
        bindVideoView(
            screenCanvas,
            helper.getView(R.id.llUserName1),
            helper.getView(R.id.rlContainer1))
    }


    /**
     * Users are matched by userId; an existing row is refreshed in place with notifyItemChanged,
     * otherwise the user is appended with addData.
     */
    private fun updateUser(u: RtcRemoteUserInfo) {
        val old = data.firstOrNull { it.userId == u.userId }
        if (old != null) {
            val index = data.indexOf(old)
            data[index] = old
            notifyItemChanged(index)
        } else {
            addData(u)
        }
    }

    fun addOrUpdateUser(
        u: AliRtcRemoteUserInfo?,
        cameraCanvas: AliRtcEngine.AliVideoCanvas?,
        screenCanvas: AliRtcEngine.AliVideoCanvas?
    ): RtcRemoteUserInfo? {
        // Returns null without touching the list when the info is null or its user id or display
        // name is null or empty.
        if (u == null) return null

        if (u.userID.isNullOrEmpty()) return null

        if (u.displayName.isNullOrEmpty()) return null
        // Reusing the stored user keeps canvases set earlier. A null canvas argument leaves the
        // previous one in place, so adding a screen share later keeps the camera.
        var remoteUser = data.firstOrNull { it.userId == u.userID }

        if (remoteUser == null) {
            remoteUser = RtcRemoteUserInfo(u.userID, u.displayName)
        }
        cameraCanvas?.let {
            remoteUser.cameraCanvas = it
        }
        screenCanvas?.let {
            remoteUser.screenCanvas = it
        }

        updateUser(remoteUser)

        return remoteUser
    }

    private fun bindVideoView(view: SophonSurfaceView?, holder: LinearLayout, container: FrameLayout) {
        // The container is cleared first, so a recycled row does not keep another user's surface.
        container.removeAllViews()
        view?.let {
            holder.visibility = View.VISIBLE
            val videoView = it
            // A view may have only one parent, and addView throws if it still has one. If the old
            // parent is a FrameLayout, all of that parent's children are removed, not only this
            // surface.
            val parent = videoView.parent
            if (parent != null) {
                if (parent is FrameLayout) {
                    parent.removeAllViews()
                }
                (parent as ViewGroup).removeView(videoView)
            }
            container.addView(
                videoView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }?:run{
            holder.visibility = View.GONE
        }
    }


    fun removeUser(userId:String?) {
        // When the id is null or unknown, no item matches and the method returns without changing
        // the list.
        val item = data.firstOrNull { it.userId == userId }?:return
        remove(item)
    }
}
