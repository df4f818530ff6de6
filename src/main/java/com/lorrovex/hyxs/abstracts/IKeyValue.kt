/*
 * Exposes a string key and string value pair for implementing items.
 */
package com.lorrovex.hyxs.abstracts

interface IKeyValue {
    val itemKey: String
    val itemValue: String
}
