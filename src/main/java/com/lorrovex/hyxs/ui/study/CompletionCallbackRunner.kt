/*
 * Wraps a plain lambda so callers can invoke it as a suspend function.
 */
package com.lorrovex.hyxs.ui.study

class CompletionCallbackRunner(private val callback:(() -> Unit)){
    suspend operator fun invoke(){
        callback.invoke()
    }
}
