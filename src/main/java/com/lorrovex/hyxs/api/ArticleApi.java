/*
 * Builds two Article request descriptors once, when the class loads, and returns the same shared
 * instance from each static getter. The list request carries index and size for paging.
 */
package com.lorrovex.hyxs.api;

/**
 * 文章API
 */
public final class ArticleApi {

    public static final ArticleApi INSTANCE = new ArticleApi();

    private ArticleApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest articleListRequest = new ApiRequest(
            "Article",
            Integer.valueOf(0),
            new String[]{"relkey", "type", "index", "size"}
    );

    /**
     * Same module as the list request but with the number 3, taking enterprise and key instead of
     * type and the paging fields.
     */
    private static final ApiRequest articleEnterpriseRequest = new ApiRequest(
            "Article",
            Integer.valueOf(3),
            new String[]{"relkey", "enterprise", "key"}
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getArticleListRequest() {
        return articleListRequest;
    }

    public static ApiRequest getArticleEnterpriseRequest() {
        return articleEnterpriseRequest;
    }
}
