/*
 * Builds a map app's link from the point, starts it from the application context and reports
 * whether any app took it.
 */
package navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.Utils

/**
 * Opens a point (GCJ-02, as AMap reports it) in an installed map app. Written from its caller
 * (ECardLocationFragment): each open returns false when no app takes the link.
 */
object MapNavigator {

    /** AMap: route to the point when [navigate], else a marker on it. */
    fun openAmap(lat: Double, lon: Double, navigate: Boolean): Boolean = open(
        if (navigate) "androidamap://navi?sourceApplication=app&lat=$lat&lon=$lon&dev=0"
        else "androidamap://viewMap?sourceApplication=app&lat=$lat&lon=$lon&dev=0"
    )

    /** Baidu Maps: route to the point when [navigate], else a marker on it. */
    fun openBaidu(lat: Double, lon: Double, navigate: Boolean): Boolean = open(
        if (navigate) "baidumap://map/direction?destination=$lat,$lon&coord_type=gcj02&mode=driving"
        else "baidumap://map/marker?location=$lat,$lon&coord_type=gcj02&title=location"
    )

    private fun open(uri: String): Boolean = try {
        // The application context is not an activity, so starting an activity from it needs the
        // new-task flag.
        Utils.getApp().startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        true
    } catch (e: ActivityNotFoundException) {
        // Only a missing handler is caught and turned into false; any other exception passes to
        // the caller.
        false
    }
}
