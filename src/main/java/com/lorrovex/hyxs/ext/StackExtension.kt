/*
 * Stack peek and pop that return null instead of throwing when the stack is empty.
 */
package com.lorrovex.hyxs.ext

import java.util.Stack

fun <T> Stack<T>.peekOrNull(): T? = runCatching {
    peek()
}.getOrNull()

fun <T> Stack<T>.popOrNull(): T? = runCatching {
    pop()
}.getOrNull()
