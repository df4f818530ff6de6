/*
 * Turns an HTML fragment into plain text by deleting script and style blocks, then every remaining
 * tag, then each &nbsp; entity, and trimming the result; a null input yields an empty string.
 */
package com.lorrovex.hyxs.helper

import java.util.regex.Matcher
import java.util.regex.Pattern

object HtmlUtils {
    @JvmStatic
    fun stripHtml(s: String?): String {
        if (s == null) return ""
        var htmlStr: String = s
        val regEx_script = "<script[^>]*?>[\\s\\S]*?</script>"
        val regEx_style = "<style[^>]*?>[\\s\\S]*?</style>"
        val regEx_html = "<[^>]+>" // 定义HTML标签的正则表达式
        val regEx_space = "&nbsp;"
        // Script and style blocks go first so their bodies vanish with them; the later tag pass
        // would remove only the tags and leave the code text.
        val p_script: Pattern = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE)
        val m_script: Matcher = p_script.matcher(htmlStr)
        htmlStr = m_script.replaceAll("") // 过滤script标签
        val p_style: Pattern =
            Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE)
        val m_style: Matcher = p_style.matcher(htmlStr)
        htmlStr = m_style.replaceAll("")
        val p_html: Pattern =
            Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
        val m_html: Matcher = p_html.matcher(htmlStr)
        htmlStr = m_html.replaceAll("")
        val p_space: Pattern =
            Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE)
        val m_space: Matcher = p_space.matcher(htmlStr)
        htmlStr = m_space.replaceAll("")
        return htmlStr.trim { it <= ' ' }
    }
}
