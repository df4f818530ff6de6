/*
 * Collects seven fixed ApiRequest descriptors for the "Visual" group in one holder that cannot be
 * instantiated from outside. Each descriptor is built once when the class loads and is handed out
 * by a static getter. A descriptor pairs the group name with a number and an ordered list of
 * parameter names. Only the fee-setting call also passes RequestMethod.PUT; the other six use
 * ApiRequest's three-argument constructor. Nothing here sends a request or keeps per-call state.
 */
package com.lorrovex.hyxs.api;

public final class VisualApi {
    /**
     * INSTANCE is built before the static request fields below. That is harmless only because the
     * private constructor reads none of them.
     */
    public static final VisualApi INSTANCE = new VisualApi();
    private VisualApi(){}

    /**
     * Within this class the numbers 1, 2, 3, 4, 8, 10 and 11 are each used once, so the number
     * alone tells these descriptors apart.
     */
    private static final ApiRequest callFeeSetRequest = new ApiRequest(
            "Visual",
            1,
            new String[] { "RelKey", "StudentKey", "Way", "CallFeeConfigKey", "Remark" }, RequestMethod.PUT
);

    private static final ApiRequest relStudentRequest = new ApiRequest(
            "Visual", 2, new String[] { "RelKey", "StudentKey" }
);

    private static final ApiRequest visitListRequest = new ApiRequest(
            "Visual", 3, new String[] { "RelKey", "StudentKey", "FacilityKey", "StudentName", "OrderNo", "OtherPhone", "DepartmentID", "BeginTime", "EndTime", "PageIndex", "PageSize" }
);

    private static final ApiRequest visitDetailRequest = new ApiRequest(
            "Visual", 4, new String[] { "RelKey", "StudentKey", "StudentName", "OrderNo", "PageIndex", "PageSize" }
);

    private static final ApiRequest relRequest = new ApiRequest(
            "Visual", 8, new String[] { "RelKey" }
);

    private static final ApiRequest chargeSetRequest = new ApiRequest(
            "Visual", 10, new String[] { "RelKey", "StudentKey", "MaxCall", "Charge" }
);

    private static final ApiRequest cancelRequest = new ApiRequest(
            "Visual", 11, new String[] { "RelKey" }
);

    public static final int DEFAULT_VERSION = 8;

    /**
     * Each getter returns the same instance on every call rather than building a new request.
     */
    public static final ApiRequest getCallFeeSetRequest() {
        return callFeeSetRequest;
    }

    public static final ApiRequest getRelStudentRequest() {
        return relStudentRequest;
    }

    public static final ApiRequest getVisitListRequest() {
        return visitListRequest;
    }

    public static final ApiRequest getVisitDetailRequest() {
        return visitDetailRequest;
    }

    public static final ApiRequest getRelRequest() {
        return relRequest;
    }

    public static final ApiRequest getChargeSetRequest() {
        return chargeSetRequest;
    }

    public static final ApiRequest getCancelRequest() {
        return cancelRequest;
    }
}
