/*
 * Wraps any object in a distinct request group type, stored unboxed where possible.
 */
package app.request

@JvmInline
value class RequestGroup(val value: Any)
