/*
 * Binds the fragment_unknown_s_v layout, whose root LinearLayout is exposed both through getRoot
 * and as vStateEmpty. bind looks up only the tv_type text view below the root.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FragmentUnknownSVBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvType;

    /**
     * The same object as the root, so changes made through it, such as visibility, affect the
     * whole layout.
     */
    @NonNull
    public final LinearLayout vStateEmpty;

    private FragmentUnknownSVBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType,
            @NonNull LinearLayout vStateEmpty) {
        this.rootView = rootView;
        this.tvType = tvType;
        this.vStateEmpty = vStateEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnknownSVBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnknownSVBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_unknown_s_v, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUnknownSVBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The resource id uses underscores (tv_type) while the field is camelCase (tvType).
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // vStateEmpty is the root itself. It is cast rather than looked up because
            // findChildViewById searches only below the view it is given.
            LinearLayout vStateEmpty = (LinearLayout) rootView;

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentUnknownSVBinding((LinearLayout) rootView, tvType, vStateEmpty);
        }
        // Reached only when tv_type, the sole lookup, is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
