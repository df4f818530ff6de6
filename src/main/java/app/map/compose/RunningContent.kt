/*
 * Shows a title bar above an AMap MapView hosted in Compose. createMapView builds and configures
 * the view once, remember keeps it across recompositions, and AndroidView returns it from its
 * factory. A DisposableEffect passes the host lifecycle's resume and pause events to the view.
 * When the effect leaves composition, it removes its observer and destroys the view.
 */
package app.map.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui2.TitleBar
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.MyLocationStyle

/**
 * 高德地图页面，内部使用 AndroidView 承载 [MapView]。
 */
@Composable
fun RunningContent() {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val mapView = remember { createMapView(context, context) }

    // If the lifecycle owner changes, onDispose runs first, including onDestroy, and then the
    // effect registers its observer again on the same remembered view.
    DisposableEffect(lifecycleOwner, mapView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only resume and pause are forwarded; onCreate is called in createMapView
                // instead.
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            mapView.onDestroy()
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleBar("测试")

            // The map view is created once and remembered, so map setup happens once.
            AndroidView(
                factory = { _ ->
                    mapView
                }
            )
        }
    }
}

private fun createMapView(
    context: Context,
    factoryContext: Context
): MapView {
    // 初始化 MapView
    val mapView = MapView(context)
    // Passing null means no saved map state is restored, and this call comes before the map is
    // read below.
    mapView.onCreate(null)

    // The map may be null, and then every setting below is silently skipped.
    val amap: AMap? = mapView.map
    amap?.mapType = AMap.MAP_TYPE_NORMAL
    val uiSettings = amap?.uiSettings
    uiSettings?.apply {
        isMyLocationButtonEnabled = true
        isRotateGesturesEnabled = false
        isTiltGesturesEnabled = false
        isZoomControlsEnabled = true
        isCompassEnabled = true
    }

    val locationStyle = MyLocationStyle()
    // The interval is in milliseconds, so the location refreshes every two seconds, and the follow
    // type keeps the camera on the current position.
    locationStyle.interval(2000)
    locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW)
    mapView.map?.setMyLocationStyle(locationStyle)
    // Turns on the location layer with the style set just above.
    mapView.map?.isMyLocationEnabled = true

    return mapView
}
