/*
 * Turns emoticon codes in text into inline bitmaps for EmojiTextView. The emoticon list is parsed
 * once from the emoticon.json asset with Gson when the object is first used, then indexed by text
 * into emoticonMap. getEmoticonByString either covers the whole text with one given image or scans
 * the text for bracketed codes and replaces each known one.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.widget.EmojiTextView
import java.util.LinkedHashMap
import java.util.regex.Pattern

object EmojiDataHelper: EmojiTextView {
    override fun getEmoticons(): List<EmoticonData> {
        return emoticons
    }

    private val emoticons: List<EmoticonData> =
        Gson().fromJson(ResourceUtils.readAssets2String("emoticon.json"), object : TypeToken<List<EmoticonData>>() {}.type)

    private val emoticonMap: MutableMap<String, String> =
        LinkedHashMap()

    /**
     * This runs after both property initializers because Kotlin initializes in declaration order.
     * When two entries share the same text, the later entry's image wins.
     */
    init {
        for (data in emoticons) {
            emoticonMap[data.text] = data.image
        }
    }

    override fun getEmoticonByString(context: Context, text: String, image: String): SpannableString {
        val spannableString = SpannableString(text)
        // A non-blank image name skips the code scan, and the entire text is drawn as that single
        // mipmap.
        if (image.isNotBlank()) {
            spannableString.setSpan(
                ImageSpan(
                    context,
                    BitmapFactory.decodeResource(
                        context.resources,
                        ResourceUtils.getMipmapIdByName(image)
                    )
                ),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }
        // Matches '[', any run of characters above 0xFF, '*', ASCII letters and then ']'. The
        // whole match, brackets included, is the map key, and codes that are not in the map stay
        // as plain text.
        val pattern = Pattern
            .compile("\\[([^\\x00-\\xff]*)\\*[A-Za-z]*]")
        val matcher = pattern.matcher(spannableString)
        while (matcher.find()) {
            val imageName = emoticonMap[matcher.group()] ?: continue
            spannableString.setSpan(
                ImageSpan(
                    context,
                    BitmapFactory.decodeResource(
                        context.resources,
                        ResourceUtils.getMipmapIdByName(imageName)
                    )
                ),
                matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
