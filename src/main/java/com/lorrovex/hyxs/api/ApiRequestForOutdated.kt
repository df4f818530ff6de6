/*
 * Describes one call to the form-based API: the page serves as the function and the field names as
 * the keys for BaseApiRequest. build() returns a fresh ordered copy of the data the base class has
 * collected.
 */
package com.lorrovex.hyxs.api

import androidx.annotation.Keep

/**
 * A request to the outdated form API: the page (`url`, e.g. "GetScore.ashx") posted as a form
 * whose fields are [keys] paired with the values given to setValue; build() returns that map.
 */
@Keep
class ApiRequestForOutdated(
    val url: String,
    val params: Array<String>,
    val useOutsideParameters: Boolean = true,
) : BaseApiRequest() {

    /**
     * Lets callers list the field names inline, and leaves useOutsideParameters at true.
     */
    constructor(url: String, vararg params: String) : this(url, arrayOf(*params))

    override val function: String get() = url
    override val keys: Array<String> get() = params

    @Suppress("UNCHECKED_CAST")
    override fun <T> build(): T = LinkedHashMap<String, Any>(data) as T
}
