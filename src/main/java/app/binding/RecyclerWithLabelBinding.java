/*
 * Binds the recycler_with_label layout, exposing its RecyclerView and a TextView label beneath a
 * LinearLayout root. Both inflate overloads end in bind, which finds the two views by ID and
 * throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

/**
 * A {@code ViewBinding} implementation for the recycler-with-label layout.
 */
public final class RecyclerWithLabelBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The label text view.
     */
    @NonNull
    public final TextView label;

    /**
     * The recycler view containing a list of items.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Constructor.
     *
     * @param rootView The root view.
     * @param list The recycler view containing a list of items.
     * @param label The label text view.
     */
    private RecyclerWithLabelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull TextView label) {
        this.rootView = rootView;
        this.list = list;
        this.label = label;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the returned root is detached and has no layout parameters derived
     * from a parent.
     */
    @NonNull
    public static RecyclerWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerWithLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot false returns the inflated view itself; the following addView attaches it
        // and requires root to be non-null when attachToRoot is true.
        final View view = inflater.inflate(R.layout.recycler_with_label, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * The list is looked up before the label, so when both are absent the exception names the
     * list's ID.
     */
    @NonNull
    public static RecyclerWithLabelBinding bind(@NonNull View rootView) {
        final RecyclerView list;
        final TextView label;
        final int id = R.id.recyclerView;
        final RecyclerView listBasic = ViewBindings.findChildViewById(rootView, id);
        if (listBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        list = listBasic;
        final int id1 = R.id.empty_text;
        final TextView labelBasic = ViewBindings.findChildViewById(rootView, id1);
        if (labelBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id1)));
        }
        label = labelBasic;

        // Constructor order is root, list, label, and the root is cast to LinearLayout only after
        // both lookups pass.
        return new RecyclerWithLabelBinding((LinearLayout) rootView, list, label);
    }
}
