/*
 * Turns a message-only API error into an HttpResponseException, using EmptyResponse's response and
 * a null cause.
 */
package com.lorrovex.hyxs.api;

import com.drake.net.exception.HttpResponseException;

/**
 * API异常
 */
public final class ApiException extends HttpResponseException {

    public ApiException(String message) {
        super(EmptyResponse.getEmptyResponse(), message, null);
    }
}
