package com.lorrovex.hyxs.api

import androidx.annotation.Keep

@Keep
abstract class BaseApiRequest {

    /**
     * Transient, so Gson leaves the collected parameters out when it serializes the request.
     */
    @Transient
    protected val data = mutableMapOf<String, Any>()

    abstract val function: String
    abstract val keys: Array<String>

    val parameters: Map<String, Any>
        get() = data

    // Pairs each key with the value at the same position; null values become empty strings
    fun setValue(vararg value: Any?): BaseApiRequest {
        // Clears earlier values first, so values from a previous call never carry over.
        data.clear()
        // A request with no keys accepts a call with no values.
        if (keys.isEmpty() && value.isEmpty()) return this
        // Keys and values must match one to one. Otherwise this throws, leaving the map empty.
        if (keys.size != value.size) throw ParamLengthException("AssembleParam length inequality : " + keys.size + " | " + value.size)
        for (i in keys.indices) {
            data[keys[i]] = value[i] ?: ""
        }
        return this
    }

    abstract fun <T> build(): T
}
