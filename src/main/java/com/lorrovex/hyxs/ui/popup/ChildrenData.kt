/*
 * Pairs a key and type string with one form answer, kept under shrinking.
 */
package com.lorrovex.hyxs.ui.popup

import androidx.annotation.Keep
import com.lorrovex.hyxs.databean.FormDataAnswer

@Keep
data class ChildrenData(val key:String,val type:String,val answer: FormDataAnswer)
