/*
 * Holds two fixed Growth descriptors built once at class load, a basic one and a list one, and
 * each getter returns the same shared instance.
 */
package com.lorrovex.hyxs.api;

/**
 * 类：成长接口
 */
public final class GrowthApi {
    public final static GrowthApi INSTANCE = new GrowthApi();
    public final static int API_VERSION = 8;
    private final static ApiRequest basicRequest = new ApiRequest("Growth", 0, new String[]{"relkey", "data"});
    /**
     * Keeps relkey and data from the basic request and adds type, category, index and size.
     */
    private final static ApiRequest listRequest = new ApiRequest("Growth", 1, new String[]{"relkey", "data", "type", "category", "index", "size"});

    private GrowthApi(){}

    public static ApiRequest getBasicRequest() {
        return basicRequest;
    }

    public static ApiRequest getListRequest() {
        return listRequest;
    }

}
