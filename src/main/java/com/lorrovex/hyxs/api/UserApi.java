/*
 * Holds one fixed User descriptor that takes only relkey, returned as the same shared instance on
 * each call.
 */
package com.lorrovex.hyxs.api;

/**
 * 用户接口
 */
public final class UserApi {
    public final static UserApi INSTANCE = new UserApi();
    public final static int API_VERSION = 8;
    private final static ApiRequest userRelKey = new ApiRequest("User", 14, new String[]{"relkey"});

    private UserApi(){}

    public static ApiRequest getUserRelKey() {
        return userRelKey;
    }

}
