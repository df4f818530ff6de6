package app.callback

// Adds result and preview callbacks to the common request callbacks; T is what the preview gets
// (the picked pay way or bank card).
class FullRequestCallbacks<T> : RequestCallbacks() {
    /**
     * Like the base callbacks, these stay null until registered through the set*Callback
     * functions.
     */
    @JvmField
    var resultCallback: ((Boolean) -> Unit)? = null
    @JvmField
    var previewCallback: ((T) -> Unit)? = null
    @JvmField
    var resetCallback: (() -> Unit)? = null
    @JvmField
    var noteCallback: ((String) -> Unit)? = null
    @JvmField
    var hideTipCallback: (() -> Unit)? = null

    fun setPreviewCallback(block: (T) -> Unit) {
        previewCallback = block
    }

    fun setResultCallback(block: (Boolean) -> Unit) {
        resultCallback = block
    }

    fun setResetCallback(block: () -> Unit) {
        resetCallback = block
    }

    fun setNoteCallback(block: (String) -> Unit) {
        noteCallback = block
    }

    fun setHideTipCallback(block: () -> Unit) {
        hideTipCallback = block
    }
}
