/*
 * A fun interface, so the callback can be given as a lambda.
 */
package callback

/**
 * Receives the text an input popup confirms.
 */
fun interface OnInputConfirmListener {
    fun onInputConfirmed(content: String)
}
