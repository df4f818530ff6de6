/*
 * Exposes a shared no-op lambda; every read returns the same instance.
 */
package com.lorrovex.hyxs.ui.dynamicfield

private val emptyAction: () -> Unit = {}
val BindDynamicFieldRvAction
    get() = emptyAction
