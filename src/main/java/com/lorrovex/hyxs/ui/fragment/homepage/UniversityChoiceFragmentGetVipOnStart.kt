package com.lorrovex.hyxs.ui.fragment.homepage

import kotlinx.coroutines.CoroutineScope

/** 请求前 **/
fun getVipOnStart(onStart: () -> Unit): suspend CoroutineScope.() -> Unit = { onStart() }
