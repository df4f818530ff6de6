/*
 * Invokes start once in place; being inline, the block may suspend.
 */
package com.lorrovex.hyxs.ui.fragment

internal suspend inline fun loadStudentLocationStart(start: () -> Unit) = start.invoke()
