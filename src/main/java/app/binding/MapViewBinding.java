/*
 * Wraps the map_view layout, whose root must be a LinearLayout, and holds its single
 * TextureMapView. inflate creates the tree and bind looks up the one id, then returns the binding
 * or throws a NullPointerException naming mapView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.lorrovex.hyxs.R;

public final class MapViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextureMapView mapView;

    private MapViewBinding(@NonNull LinearLayout rootView, @NonNull TextureMapView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view detached, with no parent for layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // False keeps the inflated root as the return value; attaching is done by hand only when
        // requested.
        View root = inflater.inflate(R.layout.map_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapViewBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup no break is needed: a null mapView falls out of the block and
        // reaches the throw with id still R.id.mapView.
        missingId: {
            id = R.id.mapView;
            TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView != null) {
                return new MapViewBinding((LinearLayout) rootView, mapView);
            }
        }
        String _resourceman_res_missing = "Missing required view with ID: ";
        throw new NullPointerException(_resourceman_res_missing.concat(rootView.getResources().getResourceName(id)));
    }
}
