/*
 * Turns emoticon codes in text into inline images and exposes the emoticon list from the bundled
 * emoticon.json asset. The list is parsed once, on first use of the object. A text-to-image lookup
 * built from it decides which image replaces each code the regex finds.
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
import com.lorrovex.hyxs.widget.BaseEmoticon
import java.util.regex.Pattern

object EmoticonDataHelper : BaseEmoticon<EmoticonData> {
    /**
     * Matches '[', a run of characters outside 0x00–0xFF, '*', ASCII letters, then ']'; the whole
     * match, brackets included, is the lookup key.
     */
    private const val REG_EMOTICON = "\\[([^\\x00-\\xff]*)\\*[A-Za-z]*]"

    private val emoticonData = Gson().fromJson<List<EmoticonData>>(
        ResourceUtils.readAssets2String("emoticon.json"),
        object : TypeToken<List<EmoticonData>>() {}.type
    )
    //[图片数据]，key=text，value=image
    private val emoticonDataMap = emoticonData.associate { it.text to it.image }

    /**
     * 根据文本获取[表情图标]
     * @param text 含[表情text字符串]的文本
     */
    override fun getEmoticonByString(context: Context, text: String, image:String): SpannableString {
        val spannableString = SpannableString(text)
        // A non-blank image name turns the whole text into one image, whatever the text contains.
        if(image?.isNotBlank() == true){//单个表情使用
            spannableString.setSpan(
                ImageSpan(context, BitmapFactory.decodeResource(
                    context.resources,
                    ResourceUtils.getMipmapIdByName(image)
                )),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }else{//[有多个表情]的文本使用
            val pattern: Pattern =
                Pattern.compile(REG_EMOTICON)         //文本符合表情格式：如[深思*AC]
            val matcher = pattern.matcher(spannableString)
            // Each found code is covered by its image while its characters stay in the string; in
            // "hi[深思*AC]" the code spans positions 2 to 9.
            while (matcher.find()) {
                spannableString.setSpan(
                    ImageSpan(context, BitmapFactory.decodeResource(
                        context.resources,
                        ResourceUtils.getMipmapIdByName(
                            emoticonDataMap[matcher.group()] ?: continue   //可能找不到对应的表情字符串：为Null
                        )
                    ))
                    ,
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    override fun getEmoticonData(): List<EmoticonData> {
        return emoticonData
    }
}
