/*
 * Holds one fixed Validate descriptor whose only key is relkey; getValidateRelKey returns that
 * single shared instance every time.
 */
package com.lorrovex.hyxs.api;

/**
 * 类：验证系统相关业务
 */
public final class ValidateApi {

    public final static ValidateApi INSTANCE = new ValidateApi();
    public final static int API_VERSION = 8;
    private final static ApiRequest validateRelKey = new ApiRequest("Validate", 1, new String[]{"relkey"});

    private ValidateApi(){}

    public static ApiRequest getValidateRelKey() {
        return validateRelKey;
    }
}
