package app.callback

/**
 * Each callback stays null until registered; calling a registration again replaces the earlier
 * block.
 */
abstract class RequestCallbacks {
    /**
     * Fields (no accessors), so the set*Callback functions below keep their JVM names; assignment
     * goes through those functions.
     */
    @JvmField
    var errorCallback: (() -> Unit)? = null
    @JvmField
    var progressCallback: ((String) -> Unit)? = null
    @JvmField
    var completeCallback: (() -> Unit)? = null

    fun setProgressCallback(block: (String) -> Unit) {
        progressCallback = block
    }

    fun setCompleteCallback(block: () -> Unit) {
        completeCallback = block
    }

    fun setErrorCallback(block: () -> Unit) {
        errorCallback = block
    }
}
