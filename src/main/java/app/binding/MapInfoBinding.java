/*
 * Binds the map_info layout: a LinearLayout root with a TextureMapView, a title TextView and an
 * inner LinearLayout. inflate builds the view tree and passes its root to bind. bind finds the
 * three children in order and returns the binding, or throws a NullPointerException naming the
 * first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.lorrovex.hyxs.R;

public final class MapInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureMapView mapView;

  /**
   * Looked up under R.id.title4.
   */
  @NonNull
  public final TextView title;

  /**
   * Looked up under R.id.secondLayout2.
   */
  @NonNull
  public final LinearLayout container;

  private MapInfoBinding(@NonNull LinearLayout rootView, @NonNull TextureMapView mapView,
      @NonNull TextView title, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's layout params even when not attaching. When attachToParent is
   * true it must be non-null, since addView is called on it.
   */
  @NonNull
  public static MapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name its id.
    int id;
    // If mapView is found but title4 is not, id stays R.id.title4 and secondLayout2 is never
    // looked up.
    missingId: {
      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.secondLayout2;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new MapInfoBinding((LinearLayout) rootView, mapView, title, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
