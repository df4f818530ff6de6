/*
 * Declares a mutable loading flag that implementing types must expose.
 */
package com.lorrovex.hyxs.abstracts

interface BaseLoadingTag {
    /** 加载状态：是否加载中 */
    var isLoading: Boolean
}
