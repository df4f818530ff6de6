/*
 * Binds the popup_s_v_student_position layout to six typed view fields under a FrameLayout root.
 * Callers either inflate through one of the two inflate overloads, which end in bind, or pass an
 * existing root straight to bind. bind looks up each child by id in the order the fields are
 * declared and builds the object only when all six are found. Otherwise it throws, naming the
 * first id it could not find. After construction the references never change.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the layout popup_s_v_student_position.xml
 */
public final class PopupSVStudentPositionBinding implements ViewBinding {

    /**
     * Returned by getRoot() as a FrameLayout instead of the plain View that ViewBinding declares.
     */
    private final FrameLayout rootView;

    public final TextView tvCallSubmit;

    public final TextView tvDynamicFieldTitle;

    public final TextView tvPosition;

    public final TextView tvTime;

    public final LinearLayout vSelectPosition;

    public final LinearLayout vSelectTime;

    /**
     * Private, so an instance can only come from bind, which has already rejected any null view.
     */
    private PopupSVStudentPositionBinding(final FrameLayout rootView,
                                          final TextView tvCallSubmit,
                                          final TextView tvDynamicFieldTitle,
                                          final TextView tvPosition, final TextView tvTime,
                                          final LinearLayout vSelectPosition,
                                          final LinearLayout vSelectTime) {
        this.rootView = rootView;
        this.tvCallSubmit = tvCallSubmit;
        this.tvDynamicFieldTitle = tvDynamicFieldTitle;
        this.tvPosition = tvPosition;
        this.tvTime = tvTime;
        this.vSelectPosition = vSelectPosition;
        this.vSelectTime = vSelectTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSVStudentPositionBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSVStudentPositionBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent,
                                                        final boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent; attaching is done separately below.
        final View root = inflater.inflate(R.layout.popup_s_v_student_position, parent, false);
        // When this is true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSVStudentPositionBinding bind(@NonNull final View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that failed. For example, if the first four views exist but
        // v_select_position does not, the message names v_select_position and v_select_time is
        // never looked up.
        missingId: {
            id = R.id.tv_call_submit;
            final TextView tvCallSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvCallSubmit == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_field_title;
            final TextView tvDynamicFieldTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicFieldTitle == null) {
                break missingId;
            }

            id = R.id.tv_position;
            final TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.tv_time;
            final TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.v_select_position;
            final LinearLayout vSelectPosition = ViewBindings.findChildViewById(rootView, id);
            if (vSelectPosition == null) {
                break missingId;
            }

            id = R.id.v_select_time;
            final LinearLayout vSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (vSelectTime == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a FrameLayout fails
            // here with ClassCastException.
            return new PopupSVStudentPositionBinding((FrameLayout) rootView, tvCallSubmit,
                    tvDynamicFieldTitle, tvPosition, tvTime, vSelectPosition, vSelectTime);
        }
        // Converts the failing numeric id to its full resource name, so the exception message is
        // readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
