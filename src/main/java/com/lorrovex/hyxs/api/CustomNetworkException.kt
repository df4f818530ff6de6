/*
 * Network exception that carries only a message, built on the response that
 * EmptyResponse.getEmptyResponse() returns.
 */
package com.lorrovex.hyxs.api

import com.drake.net.exception.HttpResponseException

class CustomNetworkException(message: String) : HttpResponseException(EmptyResponse.getEmptyResponse(), message)
