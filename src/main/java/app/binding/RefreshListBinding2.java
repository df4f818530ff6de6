/*
 * Binds the refresh_list2 layout, whose root is a RelativeLayout, to six typed views. These are a
 * refresh container, a list, two images, a title and a top LinearLayout. inflate builds the tree
 * and bind resolves the ids in a fixed order. bind returns the binding or throws
 * NullPointerException naming the first id it cannot find. Several ids differ from the field
 * names: refreshLayout2, ivArrowRight and recyclerView5.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding2 implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot returns that type rather than the LinearLayout used by
     * most bindings here.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Taken from the id refreshLayout2.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView topImage;

    /**
     * Taken from the id ivArrowRight.
     */
    @NonNull
    public final ImageView topLeftIcon;

    /**
     * Taken from the id recyclerView5.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final LinearLayout topLayout;

    private RefreshListBinding2(@NonNull RelativeLayout rootView,
                               @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView topImage,
                               @NonNull ImageView topLeftIcon, @NonNull RecyclerView recyclerView,
                               @NonNull TextView topTitle, @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.topImage = topImage;
        this.topLeftIcon = topLeftIcon;
        this.recyclerView = recyclerView;
        this.topTitle = topTitle;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the return value; with attachToParent true, the next
        // step needs a non-null parent.
        View root = inflater.inflate(R.layout.refresh_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        // Records each id before its lookup so a failure reports that id.
        int id;
        missingId: {
            id = R.id.refreshLayout2;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.topImage;
                ImageView topImage = ViewBindings.findChildViewById(rootView, id);
                if (topImage != null) {
                    id = R.id.ivArrowRight;
                    ImageView topLeftIcon = ViewBindings.findChildViewById(rootView, id);
                    if (topLeftIcon != null) {
                        id = R.id.recyclerView5;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.topTitle;
                            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
                            if (topTitle != null) {
                                id = R.id.topLayout;
                                LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
                                if (topLayout != null) {
                                    // Reached after all six lookups succeed; the cast requires the
                                    // root to be a RelativeLayout, and a LinearLayout root fails
                                    // here.
                                    return new RefreshListBinding2((RelativeLayout) rootView, refreshLayout,
                                            topImage, topLeftIcon, recyclerView, topTitle, topLayout);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if refreshLayout2 and topImage resolve but ivArrowRight does not, id stays
        // R.id.ivArrowRight and the exception names it.
        String _resourceman_res_missing = "Missing required view with ID: ";
        throw new NullPointerException(_resourceman_res_missing.concat(rootView.getResources().getResourceName(id)));
    }
}
