/*
 * Declares three OARequest descriptors, a list and a detail read plus a PUT submit, each built
 * once and shared.
 */
package com.lorrovex.hyxs.api;

/**
 * OA流程接口
 */
public final class OaApi {
    public final static OaApi INSTANCE = new OaApi();
    public final static int API_VERSION = 8;
    private final static ApiRequest oaFlowList = new ApiRequest("OARequest", 0, new String[]{"relkey", "flow", "type", "index", "size"});
    /**
     * Shares number 0 with oaFlowList; the PUT method and the flowName and fields keys set it
     * apart.
     */
    private final static ApiRequest oaFlowSubmit = new ApiRequest("OARequest", 0, new String[]{"relkey", "flow", "flowName", "fields"}, RequestMethod.PUT);
    private final static ApiRequest oaFlowDetail = new ApiRequest("OARequest", 1, new String[]{"relkey", "flow"});

    private OaApi(){}

    public static ApiRequest getOaFlowSubmit() { return oaFlowSubmit; }

    public static ApiRequest getOaFlowDetail() { return oaFlowDetail; }

    public static ApiRequest getOaFlowList() { return oaFlowList; }

}
