/*
 * Contract for an emoticon source: it supplies a list of text and image entries and builds a
 * SpannableString from a text and image pair.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.text.SpannableString

interface BaseEmoticon<T : BaseEmoticon.BaseEmoticonData> {

    abstract class BaseEmoticonData {
        abstract var text: String
        abstract var image: String
    }

    fun getEmoticonData(): List<T>

    fun getEmoticonByString(context: Context, text: String, image: String = ""): SpannableString
}
