/*
 * Spreads a string across a target width, counted in characters, by placing a horizontally scaled
 * full-width space between each pair of adjacent characters, and returns the result as a
 * SpannableStringBuilder.
 */
package com.lorrovex.hyxs.helper

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ScaleXSpan

object TextJustifier {

    fun justifyText(text: String, width: Int): SpannableStringBuilder {
        val builder: SpannableStringBuilder = SpannableStringBuilder()

        // Empty input returns an empty builder.
        if (text.isNotEmpty()) {
            val cs: CharArray = text.toCharArray()
            val charSize: Int = cs.size

            // 当字符串长度大于等于所需宽度或只有一个字符时，直接追加整个字符串
            if (charSize >= width || charSize == 1) {
                builder.append(text) // 直接追加整个字符串
            } else {
                // 最后一个字符的下标，也是字符间隔的数量
                val totalCharsMinusOne = charSize - 1
                // 计算每个字符间需额外添加的空间量
                val space = (width - charSize).toFloat() / totalCharsMinusOne

                for (i in 0 until charSize) {
                    builder.append(cs[i])
                    // Skipping the last index keeps padding between characters only, never after
                    // the final one.
                    if (i != totalCharsMinusOne) {
                        // 创建一个包含全角空格的 SpannableString，并设置缩放效果
                        val spannableString = SpannableString("　")
                        // For "abc" with width 7, space is (7-3)/2 = 2.0, so each of the two gaps
                        // holds a space stretched to twice its normal width.
                        spannableString.setSpan(ScaleXSpan(space), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // 追加这个带有额外空间效果的空格
                        builder.append(spannableString)
                    }
                }
            }
        }

        return builder
    }
}
