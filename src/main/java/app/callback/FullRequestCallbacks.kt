package app.callback

// Adds result and preview callbacks to the common request callbacks.
class FullRequestCallbacks : RequestCallbacks() {
    /**
     * Like the base callbacks, these stay null until registered and are only set through onResult
     * or onPreview.
     */
    var resultCallback: ((Any?) -> Unit)? = null
        private set
    var previewCallback: ((Any?) -> Unit)? = null
        private set

    fun onPreview(block: (Any?) -> Unit) {
        previewCallback = block
    }

    fun onResult(block: (Any?) -> Unit) {
        resultCallback = block
    }
}
