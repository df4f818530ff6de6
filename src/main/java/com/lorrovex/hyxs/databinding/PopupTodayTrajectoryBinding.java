/*
 * Holds the five child views of the popup_today_trajectory layout, a close ImageView, a
 * RecyclerView, a title TextView and two LinearLayouts, under a LinearLayout root. Each inflate
 * overload inflates the layout and calls bind, which checks the children one by one in declared
 * order. The first missing child ends binding with a NullPointerException that carries its
 * resource name. Otherwise the fully populated, immutable binding is returned. The ids are
 * camelCase and match the field names.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the layout popup_today_trajectory.xml
 */
public final class PopupTodayTrajectoryBinding implements ViewBinding {

    /**
     * Surfaced by getRoot() as a LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView ivClose;

    public final RecyclerView rvTodayTrajectory;

    public final TextView tvTitle;

    public final LinearLayout vShowMoreTodayTrajectory;

    /**
     * Found by its own id, so it is a child and not the root view.
     */
    public final LinearLayout vUnShowMainTodayTrajectoryPopup;

    /**
     * Private; bind is the only caller, and it has already verified all five views.
     */
    private PopupTodayTrajectoryBinding(final LinearLayout rootView, final ImageView ivClose,
                                        final RecyclerView rvTodayTrajectory,
                                        final TextView tvTitle,
                                        final LinearLayout vShowMoreTodayTrajectory,
                                        final LinearLayout vUnShowMainTodayTrajectoryPopup) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvTodayTrajectory = rvTodayTrajectory;
        this.tvTitle = tvTitle;
        this.vShowMoreTodayTrajectory = vShowMoreTodayTrajectory;
        this.vUnShowMainTodayTrajectoryPopup = vUnShowMainTodayTrajectoryPopup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupTodayTrajectoryBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without any parent or attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupTodayTrajectoryBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent,
                                                      final boolean attachToParent) {
        // parent only informs the root's layout params here; adding it is a separate, optional
        // step.
        final View root = inflater.inflate(R.layout.popup_today_trajectory, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupTodayTrajectoryBinding bind(@NonNull final View rootView) {
        int id;
        // Because id is set before every lookup, the first failure fixes the reported id. For
        // example, a layout with ivClose, rvTodayTrajectory and tvTitle but no
        // vShowMoreTodayTrajectory breaks at the fourth step, and the last id is never checked.
        missingId: {
            id = R.id.ivClose;
            final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvTodayTrajectory;
            final RecyclerView rvTodayTrajectory = ViewBindings.findChildViewById(rootView, id);
            if (rvTodayTrajectory == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vShowMoreTodayTrajectory;
            final LinearLayout vShowMoreTodayTrajectory = ViewBindings.findChildViewById(rootView, id);
            if (vShowMoreTodayTrajectory == null) {
                break missingId;
            }

            id = R.id.vUnShowMainTodayTrajectoryPopup;
            final LinearLayout vUnShowMainTodayTrajectoryPopup = ViewBindings.findChildViewById(rootView, id);
            if (vUnShowMainTodayTrajectoryPopup == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
            return new PopupTodayTrajectoryBinding((LinearLayout) rootView, ivClose,
                    rvTodayTrajectory, tvTitle, vShowMoreTodayTrajectory,
                    vUnShowMainTodayTrajectoryPopup);
        }
        // Translates the failing id into its resource name for the exception text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
