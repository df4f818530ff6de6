/*
 * Inflates the refresh_image_list layout and binds a SmartRefreshLayout, an ImageView, a
 * RecyclerView, three TextViews and a FrameLayout found under its LinearLayout root. inflate()
 * creates the tree and bind() resolves each child by id in declaration order. A binding is
 * returned only when all seven children are present. The first absent id ends the lookup and is
 * reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 包含SmartRefreshLayout、ImageView、RecyclerView和三个TextView的布局绑定
 */
public final class RefreshImageListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final FrameLayout frameLayout;

    private RefreshImageListBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout,
            ImageView imageView, RecyclerView recyclerView, TextView titleText,
            TextView subtitleText, TextView descriptionText, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshImageListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root takes no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshImageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater always returns this layout's root. parent only
        // supplies layout params, and attachment happens below.
        View root = inflater.inflate(R.layout.refresh_image_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshImageListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            // This id is checked first, so a layout missing both this view and later ones reports
            // refreshLayout.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleText3;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // subtitleText is read from text_seventh and descriptionText from tv03. This method is
            // the only place that pairs those ids with fields.
            id = R.id.text_seventh;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv03;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.frame_layout2;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The three TextViews are passed consecutively with the same type, so their order here
            // alone decides which view each field refers to.
            return new RefreshImageListBinding((LinearLayout) rootView, refreshLayout, imageView,
                    recyclerView, titleText, subtitleText, descriptionText, frameLayout);
        }
        // Reached only by a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
