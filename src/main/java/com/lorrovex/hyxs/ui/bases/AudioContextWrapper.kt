/*
 * Routes AUDIO_SERVICE lookups to the application context; every other service name resolves
 * through the wrapped base context.
 */
package com.lorrovex.hyxs.ui.bases

import android.content.Context
import android.content.ContextWrapper

class AudioContextWrapper(context: Context) : ContextWrapper(context) {
    override fun getSystemService(name: String): Any? = when (name) {
        Context.AUDIO_SERVICE -> applicationContext.getSystemService(name)
        else -> super.getSystemService(name)
    }
}
