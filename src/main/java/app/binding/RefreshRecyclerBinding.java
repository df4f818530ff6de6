/*
 * Binds the refresh_recycler layout, whose root must be a LinearLayout, to a SmartRefreshLayout
 * found by id refreshLayout and a RecyclerView found by id list. inflate builds the tree and bind
 * returns the binding only when both lookups succeed. Otherwise bind throws NullPointerException
 * naming the first missing id.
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

public final class RefreshRecyclerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private RefreshRecyclerBinding(@NonNull LinearLayout rootView,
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

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, delegating to the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only shapes layout parameters; false keeps the returned view as the
        // inflated root.
        View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshRecyclerBinding bind(@NonNull View rootView) {
        // Holds the id being searched so the exception can name it.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.list;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // Both views were found; the cast still requires the root to be a
                    // LinearLayout.
                    return new RefreshRecyclerBinding((LinearLayout) rootView, refreshLayout,
                            recyclerView);
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if refreshLayout is missing, the chain breaks at the first lookup with id equal
        // to R.id.refreshLayout, and list is never searched.
        String _resourceman_res_missing = "Missing required view with ID: ";
        throw new NullPointerException(_resourceman_res_missing.concat(rootView.getResources().getResourceName(id)));
    }
}
