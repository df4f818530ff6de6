/*
 * Holds optional start, failure and finish callbacks registered through same-named functions. Each
 * call replaces the last block, and the properties are readable anywhere but assignable only
 * inside this class.
 */
package com.lorrovex.hyxs.interfaces

/**
 * 公共状态监听
 */
open class StateCallFunction {

    var onStart: (() -> Unit)? = null
        private set
    var onFailed: ((String) -> Unit)? = null
        private set
    var onFinish: (() -> Unit)? = null
        private set

    fun onStart(block: () -> Unit) {
        onStart = block
    }


    fun onFailed(block: (String) -> Unit) {
        onFailed = block
    }

    fun onFinish(block: () -> Unit) {
        onFinish = block
    }

}
