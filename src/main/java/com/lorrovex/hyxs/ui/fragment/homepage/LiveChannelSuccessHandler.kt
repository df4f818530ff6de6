/*
 * On a successful channel response, marks StudyFragment's channels as initialized, saves them as
 * JSON under "live_channel" and hands them to the channel adapter.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.Gson
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.LiveChannel
import com.lorrovex.hyxs.helper.KvHelper

private class LiveChannelSuccessHandler(
    private val studyFragment: StudyFragment
) : (ApiResponse<LiveChannel>) -> Unit {
    override fun invoke(response: ApiResponse<LiveChannel>) {
        studyFragment.channelInit = true
        KvHelper.setString("live_channel", Gson().toJson(response.data.channels))
        studyFragment.liveChannelAdapter.setNewInstance(response.data.channels)
    }
}
