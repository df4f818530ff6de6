/*
 * Builds four Employee request descriptors once, when the class loads, and returns each shared
 * instance from a static getter. All of them take relkey first, and only the search request pages
 * with index and size.
 */
package com.lorrovex.hyxs.api;

/**
 * 员工API
 */
public final class EmployeeApi {

    public static final EmployeeApi INSTANCE = new EmployeeApi();

    private EmployeeApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest employeeStudentRequest = new ApiRequest(
            "Employee",
            Integer.valueOf(18),
            new String[]{"relkey", "key", "teacher", "type", "student"}
    );

    /**
     * Takes a keyword and type, then index and size for paging.
     */
    private static final ApiRequest employeeSearchRequest = new ApiRequest(
            "Employee",
            Integer.valueOf(14),
            new String[]{"relkey", "keyword", "type", "index", "size"}
    );

    private static final ApiRequest employeeOrgRequest = new ApiRequest(
            "Employee",
            Integer.valueOf(17),
            new String[]{"relkey", "key", "type", "org"}
    );

    /**
     * Takes task, teacher and questions after relkey, with no key field.
     */
    private static final ApiRequest employeeTaskRequest = new ApiRequest(
            "Employee",
            Integer.valueOf(19),
            new String[]{"relkey", "task", "teacher", "questions"}
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getEmployeeStudentRequest() {
        return employeeStudentRequest;
    }

    public static ApiRequest getEmployeeSearchRequest() {
        return employeeSearchRequest;
    }

    public static ApiRequest getEmployeeOrgRequest() {
        return employeeOrgRequest;
    }

    public static ApiRequest getEmployeeTaskRequest() {
        return employeeTaskRequest;
    }
}
