/*
 * A no-op handler: invoking it with any ApiCallHandler does nothing.
 */
package com.lorrovex.hyxs.helper

import com.lorrovex.hyxs.api.ApiCallHandler

private object ChannelPushEmptyApiCall:(ApiCallHandler<String>)->Unit{
    override fun invoke(p1: ApiCallHandler<String>) {

    }

}
