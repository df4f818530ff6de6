/*
 * Reads object properties by reflection: getFieldValue calls the public getter named "get" plus
 * the field name with its first letter upper-cased (for example "name" calls getName()), and
 * getFieldNames lists the fields declared directly on the object's class.
 */
package com.lorrovex.hyxs.helper

import java.util.Locale

object ReflectHelper {
    @JvmStatic
    fun getFieldValue(
        fieldName: String,
        o: Any
    ): Any? {
        var s: Any? = null
        return try {
            s = o.javaClass.getMethod(
                "get" + fieldName.substring(0, 1).uppercase(Locale.ROOT)
                        + fieldName.substring(1)
            ).invoke(o)
            // A getter returning null gives "", while a missing getter or a failing call gives
            // null.
            if (s == null) "" else s
        } catch (e: Exception) {
            null
        }
    }



    @JvmStatic
    fun getFieldNames(o: Any): Array<String> {
        val aClass: Class<*> = o.javaClass
        val fields = aClass.declaredFields
        val fieldNames = Array(fields.size) { "" }
        for (i in fields.indices) {
            val type = fields[i].type
            println(type)
            fieldNames[i] = fields[i].name
        }
        return fieldNames
    }
}
