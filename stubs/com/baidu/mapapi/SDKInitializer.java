// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): records the SDK set-up the app asks for.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean sAgreePrivacy;
    private static boolean sInitialized;
    private static CoordType sCoordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    /**
     * Only sets a flag; no native library is loaded, unlike Baidu's.
     */
    public static void initialize(Context context) {
        sInitialized = true;
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    public static boolean isInitialized() {
        return sInitialized && sAgreePrivacy;
    }

    public static CoordType getCoordType() {
        return sCoordType;
    }
}
