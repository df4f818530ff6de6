/*
 * Declares six Violate descriptors, three with no method and three sent with RequestMethod.PUT,
 * all shared single instances.
 */
package com.lorrovex.hyxs.api;

/**
 * 违规扣分接口
 */
public final class ViolateApi {

    public final static ViolateApi INSTANCE = new ViolateApi();
    public final static int API_VERSION = 8;
    /**
     * Takes a type filter on top of the relkey, key, index and size set that violatePage uses.
     */
    private final static ApiRequest violateList = new ApiRequest("Violate", 1, new String[]{"relkey", "type", "key", "index", "size"});
    private final static ApiRequest violateMemo = new ApiRequest("Violate", 2, new String[]{"relkey", "key", "memo"}, RequestMethod.PUT);
    /**
     * Takes type, content and length after relkey and key.
     */
    private final static ApiRequest violateSubmit = new ApiRequest("Violate", 3, new String[]{"relkey", "key", "type", "content", "length"}, RequestMethod.PUT);
    private final static ApiRequest violatePage = new ApiRequest("Violate", 4, new String[]{"relkey", "key", "index", "size"});
    /**
     * Shares number 4 with violatePage; the PUT method and the shorter relkey and key list set it
     * apart.
     */
    private final static ApiRequest violateAppeal = new ApiRequest("Violate", 4, new String[]{"relkey", "key"}, RequestMethod.PUT);
    private final static ApiRequest violateDetail = new ApiRequest("Violate", 5, new String[]{"relkey", "key"});

    private ViolateApi(){}

    public static ApiRequest getViolateSubmit() {
        return violateSubmit;
    }

    public static ApiRequest getViolateAppeal() {
        return violateAppeal;
    }

    public static ApiRequest getViolatePage() {
        return violatePage;
    }

    public static ApiRequest getViolateDetail() {
        return violateDetail;
    }

    public static ApiRequest getViolateList() {
        return violateList;
    }

    public static ApiRequest getViolateMemo() {
        return violateMemo;
    }
}
