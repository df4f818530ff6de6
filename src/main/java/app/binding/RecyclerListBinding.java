/*
 * Binds the recycler_list layout, whose LinearLayout root holds a single RecyclerView found by ID
 * in bind; inflate calls bind after optionally attaching the view to a parent.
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

/**
 * A {@code ViewBinding} implementation for the recycler list layout.
 */
public final class RecyclerListBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The list.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Constructor.
     *
     * @param rootView The root linear layout.
     * @param list The recycler view.
     */
    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root itself; when
        // attachToParent is true, parent must be non-null for the addView below.
        final View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the ID if no descendant of rootView has it, and a
     * ClassCastException if rootView is not a LinearLayout.
     */
    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        final RecyclerView list;
        final int id = R.id.list;
        final RecyclerView listBasic = ViewBindings.findChildViewById(rootView, id);
        if (listBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        list = listBasic;

        return new RecyclerListBinding((LinearLayout) rootView, list);
    }
}
