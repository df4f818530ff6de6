package app.callback

/**
 * Each callback stays null until registered; calling a registration again replaces the earlier
 * block.
 */
abstract class RequestCallbacks {
    /**
     * The setter is private, so assignment only happens through the on* methods.
     */
    var errorCallback: (() -> Unit)? = null
        private set
    var progressCallback: ((Any?) -> Unit)? = null
        private set
    var completeCallback: (() -> Unit)? = null
        private set

    fun onProgress(block: (Any?) -> Unit) {
        progressCallback = block
    }

    fun onComplete(block: () -> Unit) {
        completeCallback = block
    }

    fun onError(block: () -> Unit) {
        errorCallback = block
    }
}
