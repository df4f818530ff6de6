/*
 * Creates DynamicComprehensive request descriptors on demand. Every method builds a new ApiRequest
 * per call, so callers never share an instance. Parameter names use leading capitals, such as
 * RelKey and StudentKey. The two create methods are the only ones that pass RequestMethod.PUT, and
 * both carry an InsertStr field.
 */
package com.lorrovex.hyxs.api;

/**
 * 动态综合API
 */
public final class DynamicComprehensiveApi {

    public static final DynamicComprehensiveApi INSTANCE = new DynamicComprehensiveApi();

    private DynamicComprehensiveApi() {
    }

    // ==================== 请求创建方法 ====================

    public static ApiRequest getPositionRequest() {
        // Takes AddTime and Position after RelKey and StudentKey.
        return new ApiRequest(
                "DynamicComprehensive",
                Integer.valueOf(11),
                new String[]{"RelKey", "StudentKey", "AddTime", "Position"}
        );
    }

    /**
     * Takes TableId and Id, with Flag and RelKey first.
     */
    public static ApiRequest getTableRecordRequest() {
        return new ApiRequest(
                "DynamicComprehensive",
                Integer.valueOf(14),
                new String[]{"Flag", "RelKey", "TableId", "Id"}
        );
    }

    /**
     * Takes ParentId after the Flag, RelKey and StudentKey trio that several methods here share.
     */
    public static ApiRequest getParentRecordRequest() {
        return new ApiRequest(
                "DynamicComprehensive",
                Integer.valueOf(8),
                new String[]{"Flag", "RelKey", "StudentKey", "ParentId"}
        );
    }

    public static ApiRequest getFlagRelKeyRequest() {
        return new ApiRequest(
                "DynamicComprehensive",
                Integer.valueOf(7),
                new String[]{"Flag", "RelKey"}
        );
    }

    public static ApiRequest getStudentRelKeyRequest() {
        return new ApiRequest(
                "DynamicComprehensive",
                Integer.valueOf(10),
                new String[]{"RelKey", "StudentKey"}
        );
    }

    public static ApiRequest getRelKeyRequest() {
        return new ApiRequest(
                "DynamicComprehensive",
                Integer.valueOf(2),
                new String[]{"RelKey"}
        );
    }

    /**
     * Adds Year and Term to the Flag, RelKey and StudentKey trio that the student flag request
     * uses on its own.
     */
    public static ApiRequest getYearTermRequest() {
        return new ApiRequest(
                "DynamicComprehensive",
                Integer.valueOf(3),
                new String[]{"Flag", "RelKey", "StudentKey", "Year", "Term"}
        );
    }

    public static ApiRequest getStudentFlagRequest() {
        return new ApiRequest(
                "DynamicComprehensive",
                Integer.valueOf(6),
                new String[]{"Flag", "RelKey", "StudentKey"}
        );
    }

    /**
     * Mirrors the year and term request, with InsertStr appended and PUT, under the number 0.
     */
    public static ApiRequest createYearTermInsertRequest() {
        return new ApiRequest(
                "DynamicComprehensive",
                Integer.valueOf(0),
                new String[]{"Flag", "RelKey", "StudentKey", "Year", "Term", "InsertStr"},
                RequestMethod.PUT
        );
    }

    /**
     * Same as the year and term insert without Year and Term, under the number 1.
     */
    public static ApiRequest createInsertRequest() {
        return new ApiRequest(
                "DynamicComprehensive",
                Integer.valueOf(1),
                new String[]{"Flag", "RelKey", "StudentKey", "InsertStr"},
                RequestMethod.PUT
        );
    }
}
