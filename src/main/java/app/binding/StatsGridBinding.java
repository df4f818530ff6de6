/*
 * Binds the stats_grid layout, whose root must be a LinearLayout, to one RecyclerView and eight
 * TextViews named value1 to value8. inflate builds the tree and bind resolves the nine ids in
 * order, list first and then value1 through value8. bind returns a binding only when every id is
 * found, and otherwise throws NullPointerException naming the first missing one. The private
 * constructor fills the fields once, and callers read them directly.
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
 * 统计网格布局：包含一个RecyclerView和8个TextView
 */
public final class StatsGridBinding implements ViewBinding {
    /**
     * The outer LinearLayout given to bind, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /** RecyclerView列表视图 */
    @NonNull
    public final RecyclerView listView;

    /**
     * value1 through value8 each come from the id with the same name and are looked up in that
     * numeric order.
     */
    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value2;

    @NonNull
    public final TextView value3;

    @NonNull
    public final TextView value4;

    @NonNull
    public final TextView value5;

    @NonNull
    public final TextView value6;

    @NonNull
    public final TextView value7;

    @NonNull
    public final TextView value8;

    /**
     * Only bind calls this, after all nine lookups return non-null.
     */
    private StatsGridBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
                             @NonNull TextView value1, @NonNull TextView value2,
                             @NonNull TextView value3, @NonNull TextView value4,
                             @NonNull TextView value5, @NonNull TextView value6,
                             @NonNull TextView value7, @NonNull TextView value8) {
        this.rootView = rootView;
        this.listView = listView;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view detached, with no parent supplying layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsGridBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the returned view; attaching is done by hand and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.stats_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsGridBinding bind(@NonNull View rootView) {
        // Tracks the id under test so the final throw reports the exact missing view.
        int id;
        missingId: {
            // The list field is filled from the id recyclerView, not from an id named listView.
            id = R.id.recyclerView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                id = R.id.value1;
                TextView value1 = ViewBindings.findChildViewById(rootView, id);
                if (value1 != null) {
                    id = R.id.value2;
                    TextView value2 = ViewBindings.findChildViewById(rootView, id);
                    if (value2 != null) {
                        id = R.id.value3;
                        TextView value3 = ViewBindings.findChildViewById(rootView, id);
                        if (value3 != null) {
                            id = R.id.value4;
                            TextView value4 = ViewBindings.findChildViewById(rootView, id);
                            if (value4 != null) {
                                id = R.id.value5;
                                TextView value5 = ViewBindings.findChildViewById(rootView, id);
                                if (value5 != null) {
                                    id = R.id.value6;
                                    TextView value6 = ViewBindings.findChildViewById(rootView, id);
                                    if (value6 != null) {
                                        id = R.id.value7;
                                        TextView value7 = ViewBindings.findChildViewById(rootView, id);
                                        if (value7 != null) {
                                            id = R.id.value8;
                                            TextView value8 = ViewBindings.findChildViewById(rootView, id);
                                            if (value8 != null) {
                                                // All nine views were found; the cast requires the
                                                // root to be a LinearLayout.
                                                return new StatsGridBinding((LinearLayout) rootView, listView, value1,
                                                        value2, value3, value4, value5, value6, value7, value8);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if recyclerView and value1 to value4 resolve but value5 does not, id equals
        // R.id.value5. The lookups for value6 to value8 never run, and the message names value5.
        String _resourceman_res_missing = "Missing required view with ID: ";
        throw new NullPointerException(_resourceman_res_missing.concat(rootView.getResources().getResourceName(id)));
    }
}
