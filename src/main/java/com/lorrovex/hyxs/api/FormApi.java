/*
 * Builds the Form request descriptors once, when the class loads, and returns each shared instance
 * from a static getter. There are two groups: requests scoped by relkey, and requests keyed by
 * area that omit relkey. The number 1 names both a lookup and a save, so only the PUT argument and
 * the forms parameter separate them.
 */
package com.lorrovex.hyxs.api;

/**
 * 表单API
 */
public final class FormApi {

    public static final FormApi INSTANCE = new FormApi();

    private FormApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest formListRequest = new ApiRequest(
            "Form",
            Integer.valueOf(0),
            new String[]{"relkey", "type", "category", "key", "index", "size"}
    );

    private static final ApiRequest formKeyRequest = new ApiRequest(
            "Form",
            Integer.valueOf(1),
            new String[]{"relkey", "key"}
    );

    private static final ApiRequest formSaveRequest = new ApiRequest(
            "Form",
            Integer.valueOf(1),
            new String[]{"relkey", "key", "forms"},
            RequestMethod.PUT
    );

    /**
     * Adds area in front of the save request's parameters and moves to the number 2.
     */
    private static final ApiRequest formAreaSaveRequest = new ApiRequest(
            "Form",
            Integer.valueOf(2),
            new String[]{"area", "relkey", "key", "forms"},
            RequestMethod.PUT
    );

    /**
     * Takes area, a start and end range, state, name, id and telephone, then index and size. It
     * has no relkey.
     */
    private static final ApiRequest formSearchRequest = new ApiRequest(
            "Form",
            Integer.valueOf(3),
            new String[]{"area", "start", "end", "state", "name", "id", "telephone", "index", "size"}
    );

    /**
     * The area key, detail and status requests share the names area and key, so only the numbers
     * 4, 5 and 6 distinguish them.
     */
    private static final ApiRequest formAreaKeyRequest = new ApiRequest(
            "Form",
            Integer.valueOf(4),
            new String[]{"area", "key"}
    );

    private static final ApiRequest formAreaDetailRequest = new ApiRequest(
            "Form",
            Integer.valueOf(5),
            new String[]{"area", "key"}
    );

    private static final ApiRequest formAreaStatusRequest = new ApiRequest(
            "Form",
            Integer.valueOf(6),
            new String[]{"area", "key"}
    );

    /**
     * Takes area alone, under the number 19.
     */
    private static final ApiRequest formAreaRequest = new ApiRequest(
            "Form",
            Integer.valueOf(19),
            new String[]{"area"}
    );

    private static final ApiRequest formIdCardRequest = new ApiRequest(
            "Form",
            Integer.valueOf(22),
            new String[]{"idCard"}
    );

    /**
     * Adds enterprise in front of idCard.
     */
    private static final ApiRequest formEnterpriseIdCardRequest = new ApiRequest(
            "Form",
            Integer.valueOf(24),
            new String[]{"enterprise", "idCard"}
    );

    /**
     * Uses the two-argument constructor, so no parameter names are supplied.
     */
    private static final ApiRequest formEmptyRequest = new ApiRequest(
            "Form",
            Integer.valueOf(23)
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getFormListRequest() {
        return formListRequest;
    }

    public static ApiRequest getFormKeyRequest() {
        return formKeyRequest;
    }

    public static ApiRequest getFormSaveRequest() {
        return formSaveRequest;
    }

    public static ApiRequest getFormAreaSaveRequest() {
        return formAreaSaveRequest;
    }

    public static ApiRequest getFormSearchRequest() {
        return formSearchRequest;
    }

    public static ApiRequest getFormAreaKeyRequest() {
        return formAreaKeyRequest;
    }

    public static ApiRequest getFormAreaDetailRequest() {
        return formAreaDetailRequest;
    }

    public static ApiRequest getFormAreaStatusRequest() {
        return formAreaStatusRequest;
    }

    public static ApiRequest getFormAreaRequest() {
        return formAreaRequest;
    }

    public static ApiRequest getFormEnterpriseIdCardRequest() {
        return formEnterpriseIdCardRequest;
    }

    public static ApiRequest getFormEmptyRequest() {
        return formEmptyRequest;
    }
}
