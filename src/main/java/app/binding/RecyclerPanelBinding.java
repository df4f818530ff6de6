/*
 * Wraps the LinearLayout root of R.layout.recycler_panel and the RecyclerView found under it.
 * inflate builds the layout and passes the root to bind, which resolves the list and stores it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class RecyclerPanelBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    private final LinearLayout rootView;

    private RecyclerPanelBinding(LinearLayout linearLayout, RecyclerView recyclerView2) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView2;
    }

    /**
     * Searches for R.id.recyclerView below the given root. The same ID appears in other bindings,
     * so the search is confined to this view's tree. If it is absent, the exception names
     * recyclerView. The cast requires a LinearLayout root.
     */
    public static RecyclerPanelBinding bind(View view) {
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView2 != null) {
            return new RecyclerPanelBinding((LinearLayout) view, recyclerView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
    }

    public static RecyclerPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached, then attaches when attachToParent is true; that path needs viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.recycler_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
