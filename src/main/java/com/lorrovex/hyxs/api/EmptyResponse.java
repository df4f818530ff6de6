/*
 * Keeps one placeholder OkHttp Response with code 0 and returns that same object to every caller.
 */
package com.lorrovex.hyxs.api;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public abstract class EmptyResponse {

    /**
     * Request, protocol and message are all set because OkHttp's build() throws if any of them is
     * missing.
     */
    private static final Response emptyResponse = new Response.Builder()
            .code(0)
            .request(new Request.Builder()
                    .url("https://code.empty.error.url")
                    .build())
            .protocol(Protocol.HTTP_1_1)
            .message("")
            .build();

    public static final Response getEmptyResponse(){
        return emptyResponse;
    }

}
