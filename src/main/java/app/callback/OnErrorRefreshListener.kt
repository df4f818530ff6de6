package app.callback

/** Called when the user retries from an error view. */
interface OnErrorRefreshListener {
    fun onRefresh()
}
