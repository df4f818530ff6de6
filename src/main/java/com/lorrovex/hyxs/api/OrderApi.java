/*
 * Holds two fixed Order descriptors, a list and a type lookup, each built once and returned as a
 * shared instance.
 */
package com.lorrovex.hyxs.api;

/**
 * OMS数据中心
 */
public final class OrderApi {
    public final static OrderApi INSTANCE = new OrderApi();
    public final static int API_VERSION = 8;
    /**
     * Passes nine keys, pairing start and end alongside index and size.
     */
    private final static ApiRequest orderList = new ApiRequest("Order", 0, new String[]{"relkey", "enterprise", "key", "org", "data", "start", "end", "index", "size"});
    private final static ApiRequest orderType = new ApiRequest("Order", 2, new String[]{"relkey", "type"});

    private OrderApi(){}

    public static ApiRequest getOrderList() {
        return orderList;
    }

    public static ApiRequest getOrderType() {
        return orderType;
    }

}
