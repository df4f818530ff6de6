/*
 * Offers a single call that builds a DBScope and starts its block at once.
 */
@file:JvmName("DBScopeKt")

package com.lorrovex.hyxs.databean.db

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Returns the scope so catch {} and finally {} can be chained onto the already running block.
 */
fun dbScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> Unit
): DBScope = DBScope(lifecycleOwner, lifeEvent, dispatcher).launch(block)
