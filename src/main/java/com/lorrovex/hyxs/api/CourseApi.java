/*
 * Defines the Course request descriptors. Seven are built once, when the class loads, and shared
 * through static getters. The grade list getter builds a fresh descriptor on each call. Most of
 * them lead with user rather than relkey.
 */
package com.lorrovex.hyxs.api;

/**
 * 课程API
 */
public final class CourseApi {

    public static final CourseApi INSTANCE = new CourseApi();

    private CourseApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest courseCreateRequest = new ApiRequest(
            "Course",
            Integer.valueOf(1),
            new String[]{"user", "name", "image", "question", "test", "type", "content"}
    );

    /**
     * Shares user, question, test and type with the create request but drops name, image and
     * content.
     */
    private static final ApiRequest courseQuestionRequest = new ApiRequest(
            "Course",
            Integer.valueOf(5),
            new String[]{"user", "question", "test", "type"}
    );

    private static final ApiRequest courseKeyRequest = new ApiRequest(
            "Course",
            Integer.valueOf(11),
            new String[]{"user", "key", "type"}
    );

    /**
     * Leaves out user, taking only key plus index and size for paging.
     */
    private static final ApiRequest courseKeyPageRequest = new ApiRequest(
            "Course",
            Integer.valueOf(12),
            new String[]{"key", "index", "size"}
    );

    /**
     * Passes an empty name array, so this request is built with no parameters at all.
     */
    private static final ApiRequest courseEmptyRequest = new ApiRequest(
            "Course",
            Integer.valueOf(13),
            new String[]{}
    );

    /**
     * Carries the widest video parameter set. The video type request below reuses user and video
     * and adds type.
     */
    private static final ApiRequest courseVideoRequest = new ApiRequest(
            "Course",
            Integer.valueOf(14),
            new String[]{"user", "video", "product", "subjects", "number"}
    );

    private static final ApiRequest courseVideoTypeRequest = new ApiRequest(
            "Course",
            Integer.valueOf(15),
            new String[]{"user", "video", "type"}
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getCourseCreateRequest() {
        return courseCreateRequest;
    }

    public static ApiRequest getCourseQuestionRequest() {
        return courseQuestionRequest;
    }

    public static ApiRequest getCourseKeyRequest() {
        return courseKeyRequest;
    }

    public static ApiRequest getCourseKeyPageRequest() {
        return courseKeyPageRequest;
    }

    public static ApiRequest getCourseEmptyRequest() {
        return courseEmptyRequest;
    }

    public static ApiRequest getCourseVideoRequest() {
        return courseVideoRequest;
    }

    public static ApiRequest getCourseVideoTypeRequest() {
        return courseVideoTypeRequest;
    }

    /**
     * 获取课程年级分页列表请求（动态创建）
     */
    public static ApiRequest getCourseGradeListRequest() {
        // Constructs a new ApiRequest on every call, so two calls never return the same object.
        // Its parameters cover grade, subject and type, plus index and size.
        return new ApiRequest(
                "Course",
                Integer.valueOf(10),
                new String[]{"user", "grade", "subject", "type", "index", "size"}
        );
    }
}
