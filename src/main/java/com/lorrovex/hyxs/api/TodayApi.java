/*
 * Holds one fixed Today descriptor taking relkey, key and day, returned as the same instance on
 * every call.
 */
package com.lorrovex.hyxs.api;

/**
 * 点击查看的接口
 */
public final class TodayApi {

    public final static TodayApi INSTANCE = new TodayApi();
    public final static int API_VERSION = 8;
    private final static ApiRequest todayList = new ApiRequest("Today", 0, new String[]{"relkey", "key", "day"});

    private TodayApi(){}

    public static ApiRequest getTodayList() {
        return todayList;
    }
}
