// Stand-in for AMap 3D map SDK's MapsInitializer (com.amap.api:3dmap); 8.0.0, the served version, has no privacy calls.
package com.amap.api.maps;

import android.content.Context;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;

/** Keeps the user's consent and passes it on to the served search and location SDKs, as the combined SDK does. */
public final class MapsInitializer {
    public static boolean privacyShown;
    public static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
        ServiceSettings.updatePrivacyShow(context, isContains, isShow);
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
        ServiceSettings.updatePrivacyAgree(context, isAgree);
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
    }
}
