/*
 * Binds layout_student_punishment_appeal_no_supplement and exposes only its LinearLayout root. No
 * child views are referenced, so bind performs no id lookups. Both inflate overloads route through
 * bind.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

public final class LayoutStudentPunishmentAppealNoSupplementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutStudentPunishmentAppealNoSupplementBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStudentPunishmentAppealNoSupplementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStudentPunishmentAppealNoSupplementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. A true attachToParent adds the view through
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_student_punishment_appeal_no_supplement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStudentPunishmentAppealNoSupplementBinding bind(@NonNull View rootView) {
        // Without this check, casting a null root would succeed and a null root would be stored.
        // Here a null root fails at once with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new LayoutStudentPunishmentAppealNoSupplementBinding((LinearLayout) rootView);
    }
}
