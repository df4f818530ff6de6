/*
 * Declares seven Videophone ApiRequest descriptors, each built once and handed out by a matching
 * getter; only the send descriptor passes RequestMethod.PUT.
 */
package com.lorrovex.hyxs.api;

/**
 * 类：视频电话接口
 */
public final class VideophoneApi {
    public final static VideophoneApi INSTANCE = new VideophoneApi();
    public final static int API_VERSION = 8;
    /**
     * Carries twelve keys and no relkey; its device, card and groupType keys match the three keys
     * of videophoneDevice.
     */
    private final static ApiRequest videophoneSend = new ApiRequest("Videophone", 0, new String[]{"type", "device", "card", "name", "toUserKey", "toUserName", "message", "length", "picture", "timestamp", "groupType", "ext"}, RequestMethod.PUT);
    private final static ApiRequest videophoneDevice = new ApiRequest("Videophone", 3, new String[]{"device", "card", "groupType"});
    /**
     * Takes the other and self keys plus index and size.
     */
    private final static ApiRequest videophoneHistory = new ApiRequest("Videophone", 4, new String[]{"other", "self", "index", "size"});
    /**
     * One of only two descriptors here with a relkey; it also takes from, to, type and device.
     */
    private final static ApiRequest videophoneSession = new ApiRequest("Videophone", 9, new String[]{"relkey", "from", "to", "type", "device"});
    /**
     * Channel, relkey and id each look up by a single key, numbered 10, 11 and 12 in turn.
     */
    private final static ApiRequest videophoneChannel = new ApiRequest("Videophone", 10, new String[]{"channel"});
    private final static ApiRequest videophoneRelKey = new ApiRequest("Videophone", 11, new String[]{"relkey"});
    private final static ApiRequest videophoneId = new ApiRequest("Videophone", 12, new String[]{"id"});


    private VideophoneApi(){}

    public static ApiRequest getVideophoneChannel() {
        return videophoneChannel;
    }

    public static ApiRequest getVideophoneSession() {
        return videophoneSession;
    }

    public static ApiRequest getVideophoneDevice() {
        return videophoneDevice;
    }

    public static ApiRequest getVideophoneRelKey() {
        return videophoneRelKey;
    }

    public static ApiRequest getVideophoneId() {
        return videophoneId;
    }

    public static ApiRequest getVideophoneHistory() { return videophoneHistory; }

    public static ApiRequest getVideophoneSend() {
        return videophoneSend;
    }

}
