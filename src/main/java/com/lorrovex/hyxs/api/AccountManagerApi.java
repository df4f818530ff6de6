/*
 * Builds the AccountManager request descriptors once, when the class loads. Each static getter
 * returns that same shared instance on every call. INSTANCE serves only as a handle, since all
 * members are static.
 */
package com.lorrovex.hyxs.api;

/**
 * 账号管理API
 */
public final class AccountManagerApi {

    public static final AccountManagerApi INSTANCE = new AccountManagerApi();

    private AccountManagerApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest accountKeyRequest = new ApiRequest(
            "AccountManager",
            Integer.valueOf(15),
            new String[]{"UserKey"}
    );

    /**
     * Adds Type to the UserKey lookup's parameters, uses the number 1 and passes
     * RequestMethod.PUT.
     */
    private static final ApiRequest accountTypeUpdateRequest = new ApiRequest(
            "AccountManager",
            Integer.valueOf(1),
            new String[]{"UserKey", "Type"},
            RequestMethod.PUT
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getAccountKeyRequest() {
        return accountKeyRequest;
    }

    public static ApiRequest getAccountTypeUpdateRequest() {
        return accountTypeUpdateRequest;
    }
}
