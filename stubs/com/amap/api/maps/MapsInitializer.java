// Stand-in for AMap 3D map SDK's MapsInitializer (com.amap.api:3dmap); 8.0.0, the served version, has no privacy calls.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    public static boolean privacyShown;
    public static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
        // The app gives its AMap consent only here; the served location client asks for its own.
        com.amap.api.location.AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
        com.amap.api.location.AMapLocationClient.updatePrivacyAgree(context, isAgree);
    }
}
