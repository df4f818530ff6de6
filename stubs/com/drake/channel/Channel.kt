// Stand-in for Channel (liangjingkanji:Channel, not served): an in-process event bus of tagged events, on a coroutine SharedFlow.
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** One event as it travels the bus; a tag alone travels as a [ChannelTag]. */
class ChannelEvent<T>(val event: T, val tag: String?)

class ChannelTag(val tag: String)

@PublishedApi
internal val channelFlow = MutableSharedFlow<ChannelEvent<Any?>>(extraBufferCapacity = 256)

@PublishedApi
internal val channelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

fun sendEvent(event: Any?, tag: String? = null) {
    channelFlow.tryEmit(ChannelEvent(event, tag))
}

fun sendTag(tag: String?) {
    channelFlow.tryEmit(ChannelEvent(ChannelTag(tag ?: ""), tag))
}

@PublishedApi
internal fun matches(tags: Array<out String?>, tag: String?) = tags.isEmpty() || tags.contains(tag)

/** Cancels [job] when the owner reaches [lifeEvent]. */
@PublishedApi
internal fun LifecycleOwner.cancelOn(job: Job, lifeEvent: Lifecycle.Event): Job {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == lifeEvent) job.cancel()
    })
    return job
}

inline fun <reified T> receiveEventHandler(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = channelScope.launch {
    channelFlow.collect {
        val event = it.event
        if (event !is ChannelTag && event is T && matches(tags, it.tag)) block(event)
    }
}

inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = cancelOn(receiveEventHandler(*tags, block = block), lifeEvent)

fun receiveTagHandler(
    vararg tags: String?,
    block: suspend CoroutineScope.(tag: String) -> Unit
): Job = channelScope.launch {
    channelFlow.collect {
        val event = it.event
        if (event is ChannelTag && matches(tags, it.tag)) block(event.tag)
    }
}

fun LifecycleOwner.receiveTag(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit
): Job = cancelOn(receiveTagHandler(*tags, block = block), lifeEvent)
