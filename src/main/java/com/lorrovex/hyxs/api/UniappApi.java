/*
 * Builds a new POST descriptor for uniapp with relKey and appId on every call.
 */
package com.lorrovex.hyxs.api;

public final class UniappApi {
    public static final UniappApi INSTANCE = new UniappApi();

    private UniappApi(){
    }

    public static ApiRequest getUniappRequest(){
        return new ApiRequest("uniapp", 0, new String[]{"relKey", "appId"}, RequestMethod.POST);
    }

}
