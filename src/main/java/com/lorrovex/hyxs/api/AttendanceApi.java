/*
 * Holds one Attendance request descriptor, built once when the class loads and shared by every
 * caller. Its nine parameter names are listed with index and size last.
 */
package com.lorrovex.hyxs.api;

/**
 * 考勤统计API
 */
public final class AttendanceApi {

    public static final AttendanceApi INSTANCE = new AttendanceApi();

    private AttendanceApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest attendanceListRequest = new ApiRequest(
            "Attendance",
            Integer.valueOf(0),
            new String[]{"relkey", "start", "end", "device", "org", "keyword", "data", "index", "size"}
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getAttendanceListRequest() {
        return attendanceListRequest;
    }
}
