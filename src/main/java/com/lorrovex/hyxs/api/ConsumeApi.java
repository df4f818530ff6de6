/*
 * Builds five Consume request descriptors once, when the class loads, numbered 22 through 26. Each
 * shared instance is returned from its static getter. All of them start with relkey and differ
 * only in the fields that follow it.
 */
package com.lorrovex.hyxs.api;

/**
 * 消费API
 */
public final class ConsumeApi {

    public static final ConsumeApi INSTANCE = new ConsumeApi();

    private ConsumeApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest consumeValueRequest = new ApiRequest(
            "Consume",
            Integer.valueOf(22),
            new String[]{"relkey", "type", "value"}
    );

    private static final ApiRequest consumeKeyRequest = new ApiRequest(
            "Consume",
            Integer.valueOf(23),
            new String[]{"relkey", "key"}
    );

    /**
     * Takes relkey alone, the smallest parameter list in this group.
     */
    private static final ApiRequest consumeRelkeyRequest = new ApiRequest(
            "Consume",
            Integer.valueOf(24),
            new String[]{"relkey"}
    );

    /**
     * Adds a start and end pair after relkey.
     */
    private static final ApiRequest consumeRangeRequest = new ApiRequest(
            "Consume",
            Integer.valueOf(25),
            new String[]{"relkey", "start", "end"}
    );

    /**
     * Lists index and size before day, unlike the other paged requests in these files, where index
     * and size come last.
     */
    private static final ApiRequest consumeDayRequest = new ApiRequest(
            "Consume",
            Integer.valueOf(26),
            new String[]{"relkey", "index", "size", "day"}
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getConsumeValueRequest() {
        return consumeValueRequest;
    }

    public static ApiRequest getConsumeKeyRequest() {
        return consumeKeyRequest;
    }

    public static ApiRequest getConsumeRelkeyRequest() {
        return consumeRelkeyRequest;
    }

    public static ApiRequest getConsumeRangeRequest() {
        return consumeRangeRequest;
    }

    public static ApiRequest getConsumeDayRequest() {
        return consumeDayRequest;
    }
}
