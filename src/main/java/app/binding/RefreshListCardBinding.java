/*
 * Inflates the refresh_list_card layout and binds nine children of its LinearLayout root: a
 * SmartRefreshLayout, a RecyclerView, three TextViews, RelativeLayout, LinearLayout and
 * FrameLayout containers, and a CardView. inflate() hands the new tree to bind(). bind() checks
 * ids one by one and throws at the first missing one, so a returned binding never holds a null
 * field. Only the three-argument inflate() exists here, so callers always supply the parent and
 * the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 包含SmartRefreshLayout、RecyclerView和CardView的布局绑定
 */
public final class RefreshListCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * statusText is filled from the priceView2 id.
     */
    public final TextView statusText;

    public final RelativeLayout headerLayout;

    public final LinearLayout footerLayout;

    public final FrameLayout contentFrame;

    public final CardView cardView;

    private RefreshListCardBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView, TextView titleText, TextView subtitleText,
            TextView statusText, RelativeLayout headerLayout, LinearLayout footerLayout,
            FrameLayout contentFrame, CardView cardView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.contentFrame = contentFrame;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root rather than parent.
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.refresh_list_card, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListCardBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several views are missing:
            // refreshLayout2 is checked first and cardView last.
            id = R.id.refreshLayout2;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView13;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleText15;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText5;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.priceView2;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // ImageHeaderListBinding also reads the headerLayout id. Each binding searches only
            // under its own root, so the two never see each other's views.
            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.footerLayout3;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException even
            // after all nine lookups passed.
            return new RefreshListCardBinding((LinearLayout) rootView, refreshLayout, recyclerView,
                    titleText, subtitleText, statusText, headerLayout, footerLayout, contentFrame,
                    cardView);
        }
        // For example, a layout without frameContainer fails with a message ending in
        // id/frameContainer, and cardView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
