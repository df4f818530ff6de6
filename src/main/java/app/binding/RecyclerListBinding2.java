/*
 * Wraps the LinearLayout root of R.layout.recycler_list2 and its one RecyclerView. inflate creates
 * the layout and passes the root to bind. bind looks up R.id.recyclerView10 and builds the binding
 * from it.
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

public final class RecyclerListBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerListBinding2(LinearLayout linearLayout, RecyclerView recyclerView2) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView2;
    }

    /**
     * With a single lookup there is nothing to track. The same R.id.recyclerView10 is used both
     * for the search and for the exception message. The root must be a LinearLayout, or the cast
     * throws ClassCastException.
     */
    public static RecyclerListBinding2 bind(View view) {
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView10);
        if (recyclerView2 != null) {
            return new RecyclerListBinding2((LinearLayout) view, recyclerView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView10)));
    }

    public static RecyclerListBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so bind sees the new root itself, then attaches by hand only
        // when attachToParent is true; attachToParent true with a null parent throws.
        View inflate = layoutInflater.inflate(R.layout.recycler_list2, viewGroup, false);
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
