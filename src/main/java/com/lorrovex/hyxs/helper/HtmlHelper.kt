package com.lorrovex.hyxs.helper

import com.blankj.utilcode.util.RegexUtils
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object HtmlHelper {
    /** 获取url的域名 */
    @JvmStatic
    fun getUrlDomain(url: String): String = if (RegexUtils.isURL(url)) {
        url.replace("http://".toRegex(), "")
            .replace("https://".toRegex(), "").split("/").let {
                if (it.isNotEmpty()) it[0] else url
            }
    } else url

    /**
     * 去除html中的script、style、标签和空格
     */
    @JvmStatic
    fun delHtmlTag(htmlStr: String?): String {
        // 定义script的正则表达式
        val regExScript = "<script[^>]*?>[\\s\\S]*?</script>"
        // 定义style的正则表达式
        val regExStyle = "<style[^>]*?>[\\s\\S]*?</style>"
        // 定义HTML标签的正则表达式
        val regExHtml = "<[^>]+>"
        // 定义空格
        val regExSpace = "&nbsp;"

        if (htmlStr == null) return ""

        // Script and style blocks are removed first so their contents go with them; the general
        // tag pass alone would leave that text behind.
        var result: String =
            Pattern.compile(regExScript, Pattern.CASE_INSENSITIVE).matcher(htmlStr)
                .replaceAll("")
        result = Pattern.compile(regExStyle, Pattern.CASE_INSENSITIVE).matcher(result).replaceAll("")
        result = Pattern.compile(regExHtml, Pattern.CASE_INSENSITIVE).matcher(result).replaceAll("")
        // Only the &nbsp; entity is removed; other entities are kept as written.
        result = Pattern.compile(regExSpace, Pattern.CASE_INSENSITIVE).matcher(result).replaceAll("")
        return result.trim { it <= ' ' }
    }
}
