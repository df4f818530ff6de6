/*
 * Turns a parameter map into text in two ways: toQueryString joins every entry as key=value pairs
 * separated by "&", while formatMap concatenates only the values, skipping excluded keys and nulls
 * and rewriting list-like values with quoted elements. Both walk the map in its own iteration
 * order and keep no state between calls.
 */
package com.lorrovex.hyxs.helper

object MapHelper {
    /**
     * 获取查询的参数字符串（具体：city=GuangZhou&ip=192.168.1.52&district=ZhuJiang）
     * @param map Map<String, Object>：参数names-对应的key和value的map；
     * @return String：如city=GuangZhou
     */
    fun toQueryString(map: Map<String, Any?>?): String {
        // A null map yields this message string, not an empty string, so callers cannot tell it
        // apart from real parameters.
        return if (map == null) {
            "MapHelper.getKV map is null"
        } else {
            val builder = StringBuilder()
            for ((key, value) in map) {
                // Each value goes through StringBuilder.append, so a null value appears as the
                // text "null" and nothing is escaped or URL-encoded; for example {a=null} gives
                // "a=null".
                builder.append(key).append("=").append(value).append("&")
            }
            // Drops the trailing "&" left by the loop; an empty map gives "". For example
            // {a=1,b=2} gives "a=1&b=2", in HashMap iteration order.
            if (builder.isNotEmpty()) {
                builder.substring(0, builder.length - 1)
            }else{
                ""
            }
        }
    }

    /**
     * 获取参数名称（移除指定的内容）
     */
    fun formatMap(map: Map<String, Any>?, vararg exclude: String): String {
        // Any exception during building returns "" instead of a partial string.
        return try {
            val builder = StringBuilder()
            // A null map is treated as empty through orEmpty, so formatMap(null) returns ""
            // without reaching the catch.
            for ((key, value) in map.orEmpty()) {
                // Excluded keys and null values are skipped, and keys never appear in the output,
                // only values joined with no separator.
                if (!exclude.contains(key) && value != null) {
                    val valueClassName = value.javaClass.name
                    // This matches on the runtime class name containing "java.util.List". For
                    // example, ArrayList's name does not contain it, so such values fall through
                    // to plain toString.
                    if (valueClassName.contains(List::class.java.name)) {
                        val content = value.toString()
                        // Quotes each element of a list string, so "[a, b]" becomes ["a","b"]. Any
                        // ", " inside an element is split as well.
                        var contentKey = content.replace("\\[".toRegex(), "[\"")
                        contentKey = contentKey.replace("]".toRegex(), "\"]")
                        contentKey = contentKey.replace(", ".toRegex(), "\",\"")
                        builder.append(contentKey)
                    } else {
                        builder.append(value.toString())
                    }
                }
            }
            builder.toString()
        } catch (e: Exception) {
            ""
        }
    }


}
