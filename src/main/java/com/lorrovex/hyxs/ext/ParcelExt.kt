/*
 * Reads a Parcel list with T's class loader; element types are not checked.
 */
package com.lorrovex.hyxs.ext

import android.os.Parcel

inline fun <reified T> Parcel.readMutableList(): MutableList<T> {
    return readArrayList(T::class.java.classLoader) as MutableList<T>
}
