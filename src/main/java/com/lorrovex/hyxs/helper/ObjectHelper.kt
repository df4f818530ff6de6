/*
 * Reads object properties by reflection. getFieldValueByName builds a public getter name from a
 * field name and invokes it. getFiledName lists the names of the fields declared on the object's
 * own class.
 */
package com.lorrovex.hyxs.helper

import java.util.Locale

object ObjectHelper {

    /**
     * @param fieldName --字段名 字符串形式
     * @return
     * 根据字段名，将字符串拼接成get的方法，再用反射机制调用，达到获取字段值的目的
     */
    @JvmStatic
    fun getFieldValueByName(fieldName: String, o: Any): Any? {
        try {
            // "age" becomes getAge. Locale.ROOT keeps the uppercasing independent of the device
            // locale. An empty fieldName throws in substring, so the method returns null.
            var firstLetter = fieldName.substring(0, 1).uppercase(Locale.ROOT)
            var getter = "get${firstLetter}${fieldName.substring(1)}"
            var method = o.javaClass.getMethod(getter)
            var value = method.invoke(o)
            // A null getter result is returned as an empty string, so a null return means the
            // lookup or the call failed.
            if (value == null) {
                value = ""
            }
            return value
        } catch (e: Exception) {
            return null
        }
    }


    @JvmStatic
    fun getFiledName(o: Any): Array<String?> {
        // declaredFields includes this class's private fields but not inherited ones, and the JVM
        // does not guarantee their order.
        var fields = o.javaClass.declaredFields
        var fieldNames = Array<String?>(fields.size) { null }
        for (i in fields.indices) {
            var type = fields[i].type
            println(type)
            fieldNames[i] = fields[i].name
        }
        return fieldNames
    }
}
