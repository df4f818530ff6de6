/*
 * Gson type token for deserializing a list of LiveChannel.ChannelsBean.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.LiveChannel

class LiveChannelListType : TypeToken<List<LiveChannel.ChannelsBean>>()
