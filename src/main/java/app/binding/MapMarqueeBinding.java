/*
 * Gives typed access to the map_marquee layout's LinearLayout root and six children: a
 * TextureMapView, two SimpleMarqueeViews, two TextViews and an inner LinearLayout. Both inflate
 * overloads build the tree and defer to bind. bind resolves each id in order and constructs the
 * binding only when every child is present. On the first absent view it throws a
 * NullPointerException naming that id, and any later lookups are skipped.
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

import li.yz.simplemarqueeviewlib.SimpleMarqueeView;

public final class MapMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final SimpleMarqueeView marqueeView;

  /**
   * Looked up under R.id.titleText.
   */
  @NonNull
  public final TextView label;

  /**
   * Looked up under R.id.secondMarqueeView. It is a separate view from marqueeView, which comes
   * from R.id.marqueeView.
   */
  @NonNull
  public final SimpleMarqueeView secondMarqueeView;

  /**
   * Looked up under R.id.tagView.
   */
  @NonNull
  public final TextView caption;

  /**
   * Looked up under R.id.container4.
   */
  @NonNull
  public final LinearLayout container;

  private MapMarqueeBinding(@NonNull LinearLayout rootView, @NonNull TextureMapView mapView,
      @NonNull SimpleMarqueeView marqueeView, @NonNull TextView label,
      @NonNull SimpleMarqueeView secondMarqueeView, @NonNull TextView caption,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.marqueeView = marqueeView;
    this.label = label;
    this.secondMarqueeView = secondMarqueeView;
    this.caption = caption;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_ attributes have no container to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it instead of parent, then added by
    // hand. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.map_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarqueeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name its id.
    int id;
    // Example: if mapView, marqueeView and titleText resolve but secondMarqueeView does not, id
    // holds R.id.secondMarqueeView at the throw, and tagView and container4 are never looked up.
    missingId: {
      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      SimpleMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.secondMarqueeView;
      SimpleMarqueeView secondMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (secondMarqueeView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new MapMarqueeBinding((LinearLayout) rootView, mapView, marqueeView, label,
          secondMarqueeView, caption, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
