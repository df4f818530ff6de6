/*
 * Gson type token carrying List<LiveChannel.ChannelsBean>, so parsing keeps the element type.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.LiveChannel

class LiveChannelListTypeToken : TypeToken<List<LiveChannel.ChannelsBean>>()
