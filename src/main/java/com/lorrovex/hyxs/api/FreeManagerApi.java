/*
 * Creates FreeManager request descriptors on demand, building a new ApiRequest on every call.
 * Parameter names use leading capitals, such as RelKey and StudentKey.
 */
package com.lorrovex.hyxs.api;

/**
 * 免费管理API
 */
public final class FreeManagerApi {

    public static final FreeManagerApi INSTANCE = new FreeManagerApi();

    private FreeManagerApi() {
    }

    // ==================== 请求创建方法 ====================

    public static ApiRequest getFreeManagerStudentRequest() {
        // The student, count and record requests take the same RelKey and StudentKey and differ
        // only in the numbers 30, 16 and 42.
        return new ApiRequest(
                "FreeManager",
                Integer.valueOf(30),
                new String[]{"RelKey", "StudentKey"}
        );
    }

    public static ApiRequest getFreeManagerCountRequest() {
        return new ApiRequest(
                "FreeManager",
                Integer.valueOf(16),
                new String[]{"RelKey", "StudentKey"}
        );
    }

    public static ApiRequest getFreeManagerRecordRequest() {
        return new ApiRequest(
                "FreeManager",
                Integer.valueOf(42),
                new String[]{"RelKey", "StudentKey"}
        );
    }

    /**
     * Sends thirteen fields, from RelKey to EntryKey, and is the only request here that passes
     * RequestMethod.PUT.
     */
    public static ApiRequest createOrderRequest() {
        return new ApiRequest(
                "FreeManager",
                Integer.valueOf(5),
                new String[]{"RelKey", "StudentKey", "Type", "CardKey", "OrderTotal", "SchemeKey", "PayType", "IsLive", "IsSchool", "ReductionKey", "SupplementaryKey", "Commission", "EntryKey"},
                RequestMethod.PUT
        );
    }
}
