package com.lorrovex.hyxs.helper

import com.lorrovex.hyxs.widget.BaseEmoticon

/** One entry of assets/emoticon.json: the text put in a message and the name of its image. */
data class EmoticonData(override var text: String, override var image: String) : BaseEmoticon.BaseEmoticonData()
