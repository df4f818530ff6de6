// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK, not served): records the routes it was asked to open in the map app.
package com.baidu.mapapi.utils.route;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapRoutePlan {

    private static final List<RouteParaOption> sOpened = new ArrayList<>();

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        sOpened.add(option);
    }

    /** The driving routes asked for so far. */
    public static List<RouteParaOption> getOpenedRoutes() {
        return sOpened;
    }

    /**
     * Does nothing here; in the SDK it releases the route-planning resources.
     */
    public static void finish(Context context) {
    }
}
