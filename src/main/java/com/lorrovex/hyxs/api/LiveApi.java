/*
 * Holds seven fixed Live ApiRequest descriptors, all created once at class load with no
 * RequestMethod passed; the getters return those shared instances.
 */
package com.lorrovex.hyxs.api;

/**
 * 直播接口
 */
public final class LiveApi {

    public final static LiveApi INSTANCE = new LiveApi();
    public final static int API_VERSION = 8;

    private final static ApiRequest liveCreate = new ApiRequest("Live", 0, new String[]{"relkey", "title", "user", "start", "end", "public", "auto", "channel", "orgs"});
    /**
     * Keyed by enterprise and key rather than relkey, as are the two channel requests below it.
     */
    private final static ApiRequest liveKey = new ApiRequest("Live", 3, new String[]{"enterprise", "key"});
    /**
     * Shares its five keys with liveChannelPage; only the number, 7 versus 8, separates them.
     */
    private final static ApiRequest liveChannelList = new ApiRequest("Live", 7, new String[]{"enterprise", "key", "channel", "index", "size"});
    private final static ApiRequest liveChannelPage = new ApiRequest("Live", 8, new String[]{"enterprise", "key", "channel", "index", "size"});
    private final static ApiRequest liveRelKey = new ApiRequest("Live", 9, new String[]{"relkey"});
    private final static ApiRequest livePage = new ApiRequest("Live", 10, new String[]{"relkey", "index", "size"});
    /**
     * The only Live descriptor with neither a relkey nor an enterprise key; it takes user, name,
     * live and state.
     */
    private final static ApiRequest liveUserState = new ApiRequest("Live", 11, new String[]{"user", "name", "live", "state"});

    private LiveApi(){}

    public static ApiRequest getLiveKeyRequest() {
        return liveKey;
    }

    public static ApiRequest getLiveRelKeyRequest() {
        return liveRelKey;
    }

    public static ApiRequest getLivePageRequest() {
        return livePage;
    }

    public static ApiRequest getLiveChannelList() {
        return liveChannelList;
    }

    public static ApiRequest getLiveUserState(){
        return liveUserState;
    }

}
