/*
 * Holds six fixed ApiRequest descriptors for the "WorkOrder" group, created once at class load and
 * exposed through static getters that return the same instance each time. The numbers are not
 * unique here. List and create both use 0, and reply and update both use 1. Within each pair, the
 * PUT variant differs only by its RequestMethod and its parameter names.
 */
package com.lorrovex.hyxs.api;

public final class WorkOrderApi {
    private WorkOrderApi(){}

    /**
     * Parameter names in this class are lower-case, unlike the capitalised names used in
     * VisualApi.
     */
    private static final ApiRequest listRequest = new ApiRequest(
            "WorkOrder", 0, new String[] { "relkey", "type", "state", "index", "size" }
);
    private static final ApiRequest createRequest = new ApiRequest(
            "WorkOrder", 0, new String[] { "relkey", "type", "reciver", "content", "key", "category" }, RequestMethod.PUT
);
    private static final ApiRequest replyRequest = new ApiRequest(
            "WorkOrder", 1, new String[] { "relkey", "key" }
);
    private static final ApiRequest updateRequest = new ApiRequest(
            "WorkOrder", 1, new String[] { "relkey", "key", "content" }, RequestMethod.PUT
);
    private static final ApiRequest stateRequest = new ApiRequest(
            "WorkOrder", 3, new String[] { "relkey", "key", "state" }
);
    private static final ApiRequest rateRequest = new ApiRequest(
            "WorkOrder", 4, new String[] { "relkey", "key", "star", "content", "solve" }
);

    /**
     * Unlike VisualApi, INSTANCE is declared after the request fields, but the empty constructor
     * makes that order irrelevant.
     */
    public static final WorkOrderApi INSTANCE = new WorkOrderApi();
    public static final int DEFAULT_SIZE = 8;

    public static final ApiRequest getCreateRequest() {
        return createRequest;
    }

    public static final ApiRequest getStateRequest() {
        return stateRequest;
    }

    public static final ApiRequest getRateRequest() {
        return rateRequest;
    }

    public static final ApiRequest getListRequest() {
        return listRequest;
    }

    public static final ApiRequest getReplyRequest() {
        return replyRequest;
    }

    public static final ApiRequest getUpdateRequest() {
        return updateRequest;
    }
}
