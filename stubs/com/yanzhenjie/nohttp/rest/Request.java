// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): one request, turned into an OkHttp request when sent.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, FileBinary> files = new LinkedHashMap<>();
    private boolean multipart;
    private String jsonBody;
    private Object cancelSign;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void setMultipartFormEnable(boolean enable) {
        multipart = enable;
    }

    public void add(String key, String value) {
        params.put(key, value);
    }

    public void add(String key, FileBinary binary) {
        files.put(key, binary);
    }

    public void add(Map<String, ?> values) {
        for (Map.Entry<String, ?> e : values.entrySet()) {
            params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
    }

    public void setDefineRequestBodyForJson(String json) {
        jsonBody = json;
    }

    public void setCancelSign(Object sign) {
        cancelSign = sign;
    }

    Object getCancelSign() {
        return cancelSign;
    }

    okhttp3.Request toOkHttp() {
        RequestBody body = null;
        if (jsonBody != null) {
            body = RequestBody.create(jsonBody, MediaType.get("application/json; charset=utf-8"));
        } else if (multipart || !files.isEmpty()) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) form.addFormDataPart(e.getKey(), e.getValue());
            for (Map.Entry<String, FileBinary> e : files.entrySet()) {
                form.addFormDataPart(e.getKey(), e.getValue().getFileName(),
                        RequestBody.create(e.getValue().getFile(), MediaType.get("application/octet-stream")));
            }
            body = form.build();
        } else if (method != RequestMethod.GET && method != RequestMethod.HEAD) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(url).method(method.name(), body).build();
    }
}
