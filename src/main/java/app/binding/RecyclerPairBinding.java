/*
 * View binding for the recycler_pair layout, exposing its two RecyclerViews as final fields under
 * a LinearLayout root; inflate builds the tree and bind locates both lists, failing on the first
 * one missing.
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

public final class RecyclerPairBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView firstRecycler;

    public final RecyclerView secondRecycler;

    private RecyclerPairBinding(LinearLayout rootView, RecyclerView firstRecycler,
            RecyclerView secondRecycler) {
        this.rootView = rootView;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: nothing is attached and no layout params come from a parent.
     */
    public static RecyclerPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.recycler_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerPairBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // firstRecycler is checked first, so if both lists are missing the error names
            // firstRecycler.
            id = R.id.firstRecycler;
            RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
            if (firstRecycler == null) {
                break missingId;
            }

            id = R.id.secondRecycler;
            RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
            if (secondRecycler == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; otherwise ClassCastException is thrown.
            return new RecyclerPairBinding((LinearLayout) rootView, firstRecycler, secondRecycler);
        }
        // getResourceName gives the package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
