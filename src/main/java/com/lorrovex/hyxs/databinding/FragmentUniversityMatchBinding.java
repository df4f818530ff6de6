/*
 * Binds the fragment_university_match layout, whose root LinearLayout holds one required
 * RecyclerView. inflate creates the tree and passes its root to bind, which finds the list by id
 * and wraps both views.
 */
package com.lorrovex.hyxs.databinding;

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

public final class FragmentUniversityMatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCollegeQuery;

    private FragmentUniversityMatchBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvCollegeQuery) {
        this.rootView = rootView;
        this.rvCollegeQuery = rvCollegeQuery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUniversityMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUniversityMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_university_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUniversityMatchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, id always names rvCollegeQuery when the throw below runs.
        missingId: {
            id = R.id.rvCollegeQuery;
            RecyclerView rvCollegeQuery = ViewBindings.findChildViewById(rootView, id);
            if (rvCollegeQuery == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new FragmentUniversityMatchBinding((LinearLayout) rootView, rvCollegeQuery);
        }
        // The resource name, in package:type/entry form, shows in the message which id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
