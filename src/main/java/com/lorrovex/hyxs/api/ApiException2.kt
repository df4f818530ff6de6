/*
 * A RuntimeException whose message combines the code and text, e.g. "code = -1 , error = x".
 */
package com.lorrovex.hyxs.api

class ApiException2(code: Int = -1, message: String)
    : RuntimeException("code = $code , error = $message")
