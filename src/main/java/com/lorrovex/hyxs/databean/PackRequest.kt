/*
 * Describes one call to a named interface: its path, an optional action number, key names, a set
 * of values and a request method that starts as POST. Callers build it through withAction or of.
 * They may switch it to PUT, then pass values with setValue, which returns the same instance so
 * the calls can be chained.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.lorrovex.hyxs.api.RequestMethod

@Keep
class PackRequest private constructor() {
    /**
     * Stays -1, the same as NONE_ACTION, when the request is built through of.
     */
    var action = -1
    private var requestMethod = RequestMethod.POST

    /**
     * Unset until setValue runs, so calling getValue before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var value: Array<out Any>
    var path: String? = null
        private set
    lateinit var key: Array<out String>
        private set


    private constructor(funcPath: String, action: Int, vararg key: String) : this() {
        path = funcPath
        this.action = action
        this.key = key.copyOf()
    }

    private constructor(funcPath: String, vararg key: String) : this() {
        path = funcPath
        this.key = key.copyOf()
    }

    fun PUT() = apply { requestMethod = RequestMethod.PUT }

    fun getRequestMethod() = requestMethod

    fun setValue(vararg value: Any): PackRequest {
        this.value = value.copyOf()
        return this
    }

    fun getValue() = value

    companion object {
        const val NONE_ACTION: Int = -1

        /**
         * 创建带操作号的请求
         *
         * @param function 调用的接口
         * @param action   操作号
         * @return PackRequest
         */
        fun withAction(
            function: String,
            action: Int,
            vararg key: String
        ): PackRequest {
            return PackRequest(function, action, *key)
        }

        /**
         * 创建不带操作号的请求
         *
         * @param function 调用的接口名字
         * @return PackRequest
         */
        fun of(function: String, vararg key: String): PackRequest {
            return PackRequest(function, *key)
        }
    }
}
