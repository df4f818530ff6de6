/*
 * Defines three ApiRequest descriptors under the HyxNotice name, list and detail reads plus a PUT
 * submit, each returned as one shared instance.
 */
package com.lorrovex.hyxs.api;

/**
 * 通知接口
 */
public final class HyxNoticeApi {
    public final static HyxNoticeApi INSTANCE = new HyxNoticeApi();
    public final static int API_VERSION = 8;
    private final static ApiRequest noticeList = new ApiRequest("HyxNotice", 0, new String[]{"relkey", "model", "type", "index", "size"});
    private final static ApiRequest noticeDetail = new ApiRequest("HyxNotice", 1, new String[]{"relkey", "model", "key"});
    /**
     * Passes null where the other descriptors pass a number, so ApiRequest's second parameter must
     * be a reference type that accepts null.
     */
    private final static ApiRequest noticeSubmit = new ApiRequest("HyxNotice", null, new String[]{"relkey", "key"}, RequestMethod.PUT);

    private HyxNoticeApi(){}

    public static ApiRequest getNoticeList() {
        return noticeList;
    }

    public static ApiRequest getNoticeSubmit() { return noticeSubmit; }

    public static ApiRequest getNoticeDetail(){
        return noticeDetail;
    }

}
