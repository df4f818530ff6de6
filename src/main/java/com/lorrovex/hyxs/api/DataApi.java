/*
 * Defines the Data request descriptors. Most are built once, when the class loads, and shared
 * through static getters. The legacy model getter and the flag update getter create a new
 * descriptor on every call. The numbers 0, 1, 2 and 3 each name two descriptors, told apart by
 * RequestMethod.PUT and by their parameters, so check both the method and the parameters when
 * editing either one of a pair.
 */
package com.lorrovex.hyxs.api;

/**
 * 数据API
 */
public final class DataApi {

    public static final DataApi INSTANCE = new DataApi();

    private DataApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest dataContactCreateRequest = new ApiRequest(
            "Data",
            Integer.valueOf(0),
            new String[]{"relkey", "name", "relation", "telephone"},
            RequestMethod.PUT
    );

    /**
     * Extends the contact create parameters with key and moves to the number 1, with PUT.
     */
    private static final ApiRequest dataContactUpdateRequest = new ApiRequest(
            "Data",
            Integer.valueOf(1),
            new String[]{"relkey", "key", "name", "relation", "telephone"},
            RequestMethod.PUT
    );

    /**
     * Shares the number 1 with the contact update, but omits PUT and takes id, flag and type.
     */
    private static final ApiRequest dataFlagRequest = new ApiRequest(
            "Data",
            Integer.valueOf(1),
            new String[]{"relkey", "id", "flag", "type"}
    );

    private static final ApiRequest dataListRequest = new ApiRequest(
            "Data",
            Integer.valueOf(2),
            new String[]{"relkey", "key", "index", "size"}
    );

    /**
     * Shares the number 2 with the list request. PUT and the location parameters unit, lib, table
     * and fields set it apart.
     */
    private static final ApiRequest dataFieldsRequest = new ApiRequest(
            "Data",
            Integer.valueOf(2),
            new String[]{"relkey", "key", "data", "unit", "lib", "table", "fields"},
            RequestMethod.PUT
    );

    private static final ApiRequest dataKeyRequest = new ApiRequest(
            "Data",
            Integer.valueOf(3),
            new String[]{"relkey", "key"}
    );

    /**
     * Like the fields request, but under the number 3, with a single field parameter and no data.
     * PUT separates it from the key lookup that also uses 3.
     */
    private static final ApiRequest dataFieldRequest = new ApiRequest(
            "Data",
            Integer.valueOf(3),
            new String[]{"relkey", "key", "unit", "lib", "table", "field"},
            RequestMethod.PUT
    );

    private static final ApiRequest dataOrgRequest = new ApiRequest(
            "Data",
            Integer.valueOf(4),
            new String[]{"relkey", "name", "org"}
    );

    /**
     * Takes the same relkey and key names as the key lookup under the number 3; only the number 5
     * differs.
     */
    private static final ApiRequest dataKeyOnlyRequest = new ApiRequest(
            "Data",
            Integer.valueOf(5),
            new String[]{"relkey", "key"}
    );

    private static final ApiRequest dataFlagOnlyRequest = new ApiRequest(
            "Data",
            Integer.valueOf(6),
            new String[]{"relkey", "flag"}
    );

    private static final ApiRequest dataModelPagedRequest = new ApiRequest(
            "Data",
            Integer.valueOf(7),
            new String[]{"relkey", "model", "index", "size"}
    );

    /**
     * Has the longest list in this group: the location fields, org and data, a start and end
     * range, then index and size for paging.
     */
    private static final ApiRequest dataTableRequest = new ApiRequest(
            "Data",
            Integer.valueOf(8),
            new String[]{"relkey", "unit", "lib", "table", "org", "data", "start", "end", "index", "size"}
    );

    private static final ApiRequest dataParentRequest = new ApiRequest(
            "Data",
            Integer.valueOf(14),
            new String[]{"flag", "parent"}
    );

    /**
     * Uses the same three names as the legacy model request, under the number 23 instead of 0.
     */
    private static final ApiRequest dataModelFlagRequest = new ApiRequest(
            "Data",
            Integer.valueOf(23),
            new String[]{"relkey", "model", "flag"}
    );

    // ==================== 请求创建方法 ====================

    /**
     * 获取数据模型请求（动态创建）
     */
    public static ApiRequest getDataModelLegacyRequest() {
        // Builds a new descriptor on each call rather than reusing a shared one.
        return new ApiRequest(
                "Data",
                Integer.valueOf(0),
                new String[]{"relkey", "model", "flag"}
        );
    }

    public static ApiRequest getDataContactCreateRequest() {
        return dataContactCreateRequest;
    }

    public static ApiRequest getDataContactUpdateRequest() {
        return dataContactUpdateRequest;
    }

    public static ApiRequest getDataFlagRequest() {
        return dataFlagRequest;
    }

    public static ApiRequest getDataListRequest() {
        return dataListRequest;
    }

    public static ApiRequest getDataKeyRequest() {
        return dataKeyRequest;
    }

    public static ApiRequest getDataFieldRequest() {
        return dataFieldRequest;
    }

    public static ApiRequest getDataOrgRequest() {
        return dataOrgRequest;
    }

    public static ApiRequest getDataKeyOnlyRequest() {
        return dataKeyOnlyRequest;
    }

    public static ApiRequest getDataFlagOnlyRequest() {
        return dataFlagOnlyRequest;
    }

    public static ApiRequest getDataModelPagedRequest() {
        return dataModelPagedRequest;
    }

    public static ApiRequest getDataTableRequest() {
        return dataTableRequest;
    }

    public static ApiRequest getDataModelFlagRequest() {
        return dataModelFlagRequest;
    }

    /**
     * 获取数据标志更新请求（动态创建）
     */
    public static ApiRequest getDataFlagUpdateRequest() {
        // Creates a new descriptor on each call. Flag is its only parameter, with no relkey.
        return new ApiRequest(
                "Data",
                Integer.valueOf(11),
                new String[]{"flag"}
        );
    }
}
