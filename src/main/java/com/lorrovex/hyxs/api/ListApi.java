/*
 * Keeps one shared ApiRequest for the package list: it is created once and returned on every call,
 * and the private constructor leaves the class static-only.
 */
package com.lorrovex.hyxs.api;

/**
 * The paid-service (HyxFunctionCost) package list, written from its one caller
 * (HyxFunctionCostActivity): no definition of this request stands in the tree. It sits on the
 * screen's "Order" path at number 1, the number Order#0 (order list) and Order#2 (user order info)
 * leave free; the value is the student's relKey.
 */
public final class ListApi {
    /**
     * Through the chained defaults this is a POST with an assembled body, under function Order,
     * number 1 and the single key relkey.
     */
    private final static ApiRequest functionCostList = new ApiRequest("Order", 1, new String[]{"relkey"});

    private ListApi() {
    }

    public static ApiRequest getFunctionCostListRequest() {
        return functionCostList;
    }
}
