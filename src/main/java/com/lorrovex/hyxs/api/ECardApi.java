/*
 * Creates ECard request descriptors on demand: each method builds a new ApiRequest per call, and
 * none passes a RequestMethod argument. All of them take relkey first, and most also take imei.
 */
package com.lorrovex.hyxs.api;

/**
 * 电子卡API
 */
public final class ECardApi {

    public static final ECardApi INSTANCE = new ECardApi();

    private ECardApi() {
    }

    // ==================== 请求创建方法 ====================

    public static ApiRequest getCardCreateRequest() {
        // Has the widest identifying set here: model, key, name and type, plus the sim, imei and
        // iccard values.
        return new ApiRequest(
                "ECard",
                Integer.valueOf(0),
                new String[]{"relkey", "model", "key", "name", "type", "sim", "imei", "iccard"}
        );
    }

    public static ApiRequest getCardKeyImeiRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(5),
                new String[]{"relkey", "key", "imei"}
        );
    }

    public static ApiRequest getCardImeiRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(12),
                new String[]{"relkey", "imei"}
        );
    }

    public static ApiRequest getCardModelRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(16),
                new String[]{"relkey", "model"}
        );
    }

    /**
     * Filters by model, imei and type over a start and end range, then pages with index and size.
     */
    public static ApiRequest getCardHistoryRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(17),
                new String[]{"relkey", "model", "imei", "type", "start", "end", "index", "size"}
        );
    }

    /**
     * The status, location and lock requests take the same relkey and imei, so the numbers 11, 10
     * and 9 are the only thing that tells them apart.
     */
    public static ApiRequest getCardStatusRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(11),
                new String[]{"relkey", "imei"}
        );
    }

    public static ApiRequest getCardLocationRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(10),
                new String[]{"relkey", "imei"}
        );
    }

    public static ApiRequest getCardLockRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(9),
                new String[]{"relkey", "imei"}
        );
    }

    public static ApiRequest getCardMessageRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(6),
                new String[]{"relkey", "model", "imei", "msg"}
        );
    }

    /**
     * Sends swit and data for one imei.
     */
    public static ApiRequest getCardSwitchRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(8),
                new String[]{"relkey", "imei", "swit", "data"}
        );
    }

    /**
     * Carries shape, radius, gps and timeperiod together with key, name and type for one imei.
     */
    public static ApiRequest getCardFenceRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(4),
                new String[]{"relkey", "imei", "key", "name", "type", "shape", "radius", "gps", "timeperiod"}
        );
    }

    /**
     * Takes key alone after relkey.
     */
    public static ApiRequest getCardKeyRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(19),
                new String[]{"relkey", "key"}
        );
    }

    /**
     * Takes two number lists, familyNumberList and sosNumberList, in one request.
     */
    public static ApiRequest getCardContactsRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(2),
                new String[]{"relkey", "imei", "familyNumberList", "sosNumberList"}
        );
    }

    /**
     * Pairs a name with a value for a given model and imei.
     */
    public static ApiRequest getCardSettingRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(3),
                new String[]{"relkey", "model", "imei", "name", "value"}
        );
    }

    /**
     * Takes a single numberList with a type, unlike the contacts request, which sends two named
     * lists.
     */
    public static ApiRequest getCardNumberListRequest() {
        return new ApiRequest(
                "ECard",
                Integer.valueOf(1),
                new String[]{"relkey", "imei", "type", "numberList"}
        );
    }
}
