/*
 * Binds the fragment_value_record_s_v layout. inflate creates the tree, and bind finds the rv_main
 * list and the tv_add text view below the LinearLayout root before wrapping all three in final
 * fields.
 */
package com.lorrovex.hyxs.databinding;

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

public final class FragmentValueRecordSVBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final TextView tvAdd;

    private FragmentValueRecordSVBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvMain, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.rvMain = rvMain;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentValueRecordSVBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentValueRecordSVBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root rather than the parent, so bind can cast it to
        // LinearLayout.
        View root = inflater.inflate(R.layout.fragment_value_record_s_v, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentValueRecordSVBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run rv_main then tv_add and stop at the first absent one, leaving its id in id
        // when the block is left.
        missingId: {
            id = R.id.rv_main;
            RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
            if (rvMain == null) {
                break missingId;
            }

            id = R.id.tv_add;
            // Reached only after rv_main was found, so a failure here reports tv_add.
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentValueRecordSVBinding((LinearLayout) rootView, rvMain, tvAdd);
        }
        // Example: a layout with tv_add but no rv_main reports rv_main, since rv_main is checked
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
