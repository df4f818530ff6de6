package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A horizontal strip (recycler) above a refreshable list (secondRecycler), as
 * GrowthArchivesDetailsActivity uses it.
 */
public final class RefreshRecyclerBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recycler;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView secondRecycler;

    private RefreshRecyclerBinding2(LinearLayout rootView, RecyclerView recycler,
            SmartRefreshLayout refreshLayout, RecyclerView secondRecycler) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.secondRecycler = secondRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RefreshRecyclerBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshRecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.refresh_recycler2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshRecyclerBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.secondRecycler;
            RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
            if (secondRecycler == null) {
                break missingId;
            }
            return new RefreshRecyclerBinding2((LinearLayout) rootView, recycler, refreshLayout,
                    secondRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
