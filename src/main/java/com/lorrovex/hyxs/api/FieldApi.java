/*
 * Builds the Field request descriptors once, when the class loads, and returns the shared
 * instances through static getters. The table lookup is scoped by relkey, while the area request
 * is not.
 */
package com.lorrovex.hyxs.api;

/**
 * 字段API
 */
public final class FieldApi {

    public static final FieldApi INSTANCE = new FieldApi();

    private FieldApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest fieldTableRequest = new ApiRequest(
            "Field",
            Integer.valueOf(0),
            new String[]{"relkey", "table"}
    );

    private static final ApiRequest fieldUnitRequest = new ApiRequest(
            "Field",
            Integer.valueOf(3),
            new String[]{"relkey", "unit", "table"}
    );

    /**
     * Takes only area, with no relkey, unlike the table request.
     */
    private static final ApiRequest fieldAreaRequest = new ApiRequest(
            "Field",
            Integer.valueOf(4),
            new String[]{"area"}
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getFieldTableRequest() {
        return fieldTableRequest;
    }

    public static ApiRequest getFieldAreaRequest() {
        return fieldAreaRequest;
    }
}
