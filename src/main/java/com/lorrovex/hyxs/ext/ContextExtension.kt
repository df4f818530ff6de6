/*
 * Reports whether a nullable Context is an Activity that is neither finishing nor destroyed.
 */
package com.lorrovex.hyxs.ext

import android.app.Activity
import android.content.Context

val Context?.isActivityAvailable: Boolean
    get() {
        if (this == null) {
            return false
        }
        if (this !is Activity) {
            return false
        }
        return (!this.isFinishing && !this.isDestroyed)
    }
