/*
 * Holds one Enterprise request descriptor, built once when the class loads, with relkey as its
 * only parameter. Its getter returns the same shared instance on every call.
 */
package com.lorrovex.hyxs.api;

/**
 * 企业API
 */
public final class EnterpriseApi {

    public static final EnterpriseApi INSTANCE = new EnterpriseApi();

    private EnterpriseApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest enterpriseInfoRequest = new ApiRequest(
            "Enterprise",
            Integer.valueOf(0),
            new String[]{"relkey"}
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getEnterpriseInfoRequest() {
        return enterpriseInfoRequest;
    }
}
