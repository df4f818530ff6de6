/*
 * Unchecked exception carrying only a message; BaseApiRequest.setValue throws it when the key and
 * value counts differ.
 */
package com.lorrovex.hyxs.api

class ParamLengthException(error: String) : RuntimeException(error)
