/*
 * Named result codes: 0 means success and 1 means all data has loaded.
 */
package com.lorrovex.hyxs.api

object ApiResultCode {

    /**
     * 请求成功
     */
    const val SUCCESS = 0

    /**
     * 数据已加载完毕
     */
    const val LOAD_END = 1

}
