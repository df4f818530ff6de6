// Stand-in for com.drake.net (liangjingkanji/Net, not served): the Deferred that Get/Post return.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred {
    override suspend fun await(): M = deferred.await()
}
