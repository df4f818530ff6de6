/*
 * Single empty object that ApiResponse's no-argument constructor uses as data.
 */
package com.lorrovex.hyxs.api

import androidx.annotation.Keep

@Keep
object Nil
