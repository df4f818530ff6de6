/*
 * Holds one entry of the chat action panel: icon resource id, label and type code.
 */
package com.lorrovex.hyxs.widget

import androidx.annotation.AnyRes
import androidx.annotation.Keep

@Keep
data class ChatAction(@param:AnyRes val actionImage: Int, val actionName: String, val actionType: Int)
