/*
 * Builds four Class request descriptors once, when the class loads, and returns each shared
 * instance from a static getter. The create and update requests share the number 10.
 */
package com.lorrovex.hyxs.api;

/**
 * 班级API
 */
public final class ClassApi {

    public static final ClassApi INSTANCE = new ClassApi();

    private ClassApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest classOrgRequest = new ApiRequest(
            "Class",
            Integer.valueOf(1),
            new String[]{"relkey", "org"}
    );

    /**
     * Repeats relkey and org from the org lookup and adds index and size for paging.
     */
    private static final ApiRequest classListRequest = new ApiRequest(
            "Class",
            Integer.valueOf(2),
            new String[]{"relkey", "org", "index", "size"}
    );

    private static final ApiRequest classCreateRequest = new ApiRequest(
            "Class",
            Integer.valueOf(10),
            new String[]{"relkey", "key", "type", "content"}
    );

    /**
     * Besides RequestMethod.PUT, this differs from the create request only in its parameters: org
     * replaces key and type.
     */
    private static final ApiRequest classUpdateRequest = new ApiRequest(
            "Class",
            Integer.valueOf(10),
            new String[]{"relkey", "org", "content"},
            RequestMethod.PUT
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getClassOrgRequest() {
        return classOrgRequest;
    }

    public static ApiRequest getClassListRequest() {
        return classListRequest;
    }

    public static ApiRequest getClassCreateRequest() {
        return classCreateRequest;
    }

    public static ApiRequest getClassUpdateRequest() {
        return classUpdateRequest;
    }
}
