/*
 * Provides typed access to the popup_teacher_eval_appraisal_num layout: a RecyclerView and a
 * ShadowLayout from the ShadowLayout library, both under a FrameLayout root. Both inflate
 * overloads produce the view tree and defer to bind. bind looks up rv_num and then v_container,
 * and throws with the name of the first one absent. Here vContainer is a child found by id and is
 * distinct from the root.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lihang.ShadowLayout;

/**
 * A view binding class for the layout popup_teacher_eval_appraisal_num.xml
 */
public final class PopupTeacherEvalAppraisalNumBinding implements ViewBinding {

    /**
     * Returned by getRoot() as a FrameLayout.
     */
    private final FrameLayout rootView;

    public final RecyclerView rvNum;

    /**
     * Looked up by the v_container id, so it is a separate view from rootView.
     */
    public final ShadowLayout vContainer;

    /**
     * Callable only from bind, after both lookups succeeded.
     */
    private PopupTeacherEvalAppraisalNumBinding(final FrameLayout rootView,
                                                final RecyclerView rvNum,
                                                final ShadowLayout vContainer) {
        this.rootView = rootView;
        this.rvNum = rvNum;
        this.vContainer = vContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupTeacherEvalAppraisalNumBinding inflate(@NonNull final LayoutInflater inflater) {
        // Standalone inflation; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupTeacherEvalAppraisalNumBinding inflate(@NonNull final LayoutInflater inflater,
                                                              @Nullable final ViewGroup parent,
                                                              final boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root; parent contributes
        // only layout params.
        final View root = inflater.inflate(R.layout.popup_teacher_eval_appraisal_num, parent,
                false);
        // If true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupTeacherEvalAppraisalNumBinding bind(@NonNull final View rootView) {
        int id;
        // The break carries the id that failed. If rv_num exists but v_container does not, id is
        // v_container when the error is built.
        missingId: {
            id = R.id.rv_num;
            final RecyclerView rvNum = ViewBindings.findChildViewById(rootView, id);
            if (rvNum == null) {
                break missingId;
            }

            id = R.id.v_container;
            final ShadowLayout vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // An unchecked cast: a non-FrameLayout root throws ClassCastException.
            return new PopupTeacherEvalAppraisalNumBinding((FrameLayout) rootView, rvNum,
                    vContainer);
        }
        // Turns the numeric id into its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
