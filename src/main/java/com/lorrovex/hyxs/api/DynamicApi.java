/*
 * Defines the Dynamic request descriptors once, when the class loads, and returns each shared
 * instance from a static getter. The numbers 0 and 1 each appear twice: once with
 * RequestMethod.PUT for the create requests, and once without it for the list and content
 * requests.
 */
package com.lorrovex.hyxs.api;

/**
 * 动态API
 */
public final class DynamicApi {

    public static final DynamicApi INSTANCE = new DynamicApi();

    private DynamicApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest dynamicContentCreateRequest = new ApiRequest(
            "Dynamic",
            Integer.valueOf(0),
            new String[]{"relkey", "content"},
            RequestMethod.PUT
    );

    /**
     * Takes only relkey, with PUT, under the number 1, the number the content request uses without
     * PUT.
     */
    private static final ApiRequest dynamicCreateRequest = new ApiRequest(
            "Dynamic",
            Integer.valueOf(1),
            new String[]{"relkey"},
            RequestMethod.PUT
    );

    /**
     * Reuses the number 0 from the content create request but without PUT, and adds key, index and
     * size.
     */
    private static final ApiRequest dynamicListRequest = new ApiRequest(
            "Dynamic",
            Integer.valueOf(0),
            new String[]{"relkey", "key", "index", "size"}
    );

    /**
     * Carries key, type and content after relkey. Compare it with the create request that shares
     * the number 1.
     */
    private static final ApiRequest dynamicContentRequest = new ApiRequest(
            "Dynamic",
            Integer.valueOf(1),
            new String[]{"relkey", "key", "type", "content"}
    );

    private static final ApiRequest dynamicRelkeyRequest = new ApiRequest(
            "Dynamic",
            Integer.valueOf(2),
            new String[]{"relkey"}
    );

    /**
     * Takes key after relkey, under the number 3.
     */
    private static final ApiRequest dynamicKeyRequest = new ApiRequest(
            "Dynamic",
            Integer.valueOf(3),
            new String[]{"relkey", "key"}
    );

    private static final ApiRequest dynamicRelkeyOnlyRequest = new ApiRequest(
            "Dynamic",
            Integer.valueOf(4),
            new String[]{"relkey"}
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getDynamicContentCreateRequest() {
        return dynamicContentCreateRequest;
    }

    public static ApiRequest getDynamicCreateRequest() {
        return dynamicCreateRequest;
    }

    public static ApiRequest getDynamicListRequest() {
        return dynamicListRequest;
    }

    public static ApiRequest getDynamicContentRequest() {
        return dynamicContentRequest;
    }

    public static ApiRequest getDynamicKeyRequest() {
        return dynamicKeyRequest;
    }
}
