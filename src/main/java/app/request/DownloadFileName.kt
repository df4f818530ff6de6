/*
 * Gives a download file name string its own distinct type, stored unboxed where possible.
 */
package app.request

@JvmInline
value class DownloadFileName(val value: String)
