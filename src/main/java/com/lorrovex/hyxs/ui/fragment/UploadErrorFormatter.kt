/*
 * Turns a failed file and its error message into "name:  message" text.
 */
package com.lorrovex.hyxs.ui.fragment

import java.io.File

private object UploadErrorFormatter : (Pair<File, String>) -> CharSequence {
    override fun invoke(it: Pair<File, String>): CharSequence {
        val (f, m) = it
        return "${f.name}:  $m"
    }
}
