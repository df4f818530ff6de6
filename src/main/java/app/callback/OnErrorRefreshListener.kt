/*
 * Functional interface, so a Kotlin lambda can stand in for it.
 */
package app.callback

/** Called when the user retries from an error view. */
fun interface OnErrorRefreshListener {
    fun onRefresh()
}
