// Stand-in for com.drake.net (liangjingkanji/Net, not served): the response converter.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {

    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Answers String, ByteArray and Response itself; anything else throws ConvertException. */
        @JvmField
        val DEFAULT = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
                String::class.java -> response.body?.string() as R
                ByteArray::class.java -> response.body?.bytes() as R
                Response::class.java -> response as R
                else -> throw ConvertException(response, "An exception occurred while converting the NetConverter.DEFAULT")
            }
        }
    }
}
