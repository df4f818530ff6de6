/*
 * Binds the plain_refresh_recycler layout, whose root must be a LinearLayout, to a
 * SmartRefreshLayout and a RecyclerView. bind looks up refreshLayout and then list, and throws
 * NullPointerException naming whichever is missing first. It uses the same two ids as
 * RefreshRecyclerBinding, but inflates a different layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlainRefreshRecyclerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private PlainRefreshRecyclerBinding(@NonNull LinearLayout rootView,
                                       @NonNull SmartRefreshLayout refreshLayout,
                                       @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists, so callers always supply parent and the attach flag.
     */
    @NonNull
    public static PlainRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the returned view; attaching, when requested, is done
        // by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.plain_refresh_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlainRefreshRecyclerBinding bind(@NonNull View rootView) {
        // Holds the id being searched so the throw can name it.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.list;
                // The RecyclerView comes from the id list.
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    return new PlainRefreshRecyclerBinding((LinearLayout) rootView, refreshLayout,
                            recyclerView);
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if refreshLayout is found but list is not, id equals R.id.list and the message
        // names that id.
        String _resourceman_res_missing = "Missing required view with ID: ";
        throw new NullPointerException(_resourceman_res_missing.concat(rootView.getResources().getResourceName(id)));
    }
}
