/*
 * Wraps a RelativeLayout whose subtree holds a BottomBar and a ViewPager, and gives typed final
 * references to both. Callers either inflate the bottom_bar_pager layout through inflate, which
 * passes the new root to bind, or hand an existing root to bind directly. bind looks each child up
 * by id and throws if one is absent, so a returned instance has both views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;
import com.roughike.bottombar.BottomBar;

/**
 * A view tree with a root {@code RelativeLayout} and the following two children.
 * <ol>
 *   <li>{@link #bottomBar}
 *   <li>{@link #viewPager}
 * </ol>
 */
public final class BottomBarPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomBar bottomBar;

    @NonNull
    public final ViewPager viewPager;

    private BottomBarPagerBinding(@NonNull RelativeLayout rootView, @NonNull BottomBar bottomBar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomBarPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree: with no parent, the root is added nowhere and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomBarPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
        // rather than the new root when it attaches, and bind needs the new root itself.
        View root = inflater.inflate(R.layout.bottom_bar_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomBarPagerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // A failed lookup breaks out of this block to the error path below, leaving id at the
        // first absent view, so only that one is named.
        missingId: {
            id = R.id.bottomBar;
            BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // The ViewPager is found under the id viewPager3; the layout must declare that exact
            // id, whatever the field is called.
            id = R.id.viewPager3;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new BottomBarPagerBinding((RelativeLayout) rootView, bottomBar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
