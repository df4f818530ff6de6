/*
 * Wraps a reflection KType so request types get their own distinct type.
 */
package app.request

import kotlin.reflect.KType

@JvmInline
value class RequestKType(val value: KType)
