/*
 * Binds a small layout of an icon beside a label under a LinearLayout root. inflate or
 * inflateWithParent build it from R.layout.icon_text and pass the root to bind. bind finds the
 * ImageView, then the TextView, and fails on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    private IconTextBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull TextView labelView
    ) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View view) {
        // Holds the id being searched. If iconView is found but labelView2 is not, the exception
        // names R.id.labelView2.
        int missingId;

        missingId = R.id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(view, R.id.iconView);
        if (iconView != null) {

            missingId = R.id.labelView2;
            // labelView is taken from R.id.labelView2.
            TextView labelView = ViewBindings.findChildViewById(view, R.id.labelView2);
            if (labelView != null) {

                return new IconTextBinding((LinearLayout) view, iconView, labelView);

            }

        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the icon row's root, not parent, goes to bind. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
