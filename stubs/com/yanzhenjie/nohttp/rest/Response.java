// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): the answer to one request.
package com.yanzhenjie.nohttp.rest;

public interface Response<T> {

    T get();

    Exception getException();
}
