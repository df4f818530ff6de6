/*
 * Binds the popup_university_agreement layout: a refresh ImageView, a MagicIndicator tab strip,
 * cancel and confirm TextViews, and a ViewPager2, all under a LinearLayout root. Inflation through
 * either overload flows into bind, which can also wrap a root the caller has already inflated.
 * bind resolves the five children in declared order and returns the binding only when every one is
 * found. A missing child raises a NullPointerException naming its id, and later children are not
 * examined.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout popup_university_agreement.xml
 */
public final class PopupUniversityAgreementBinding implements ViewBinding {

    /**
     * Given back by getRoot() typed as LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView ivRefresh;

    public final MagicIndicator miTab;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    /**
     * The ViewPager2 found under the v_web_container id.
     */
    public final ViewPager2 vWebContainer;

    /**
     * Constructed only by bind, once all five lookups have returned non-null views.
     */
    private PopupUniversityAgreementBinding(final LinearLayout rootView,
                                            final ImageView ivRefresh,
                                            final MagicIndicator miTab, final TextView tvCancel,
                                            final TextView tvConfirm,
                                            final ViewPager2 vWebContainer) {
        this.rootView = rootView;
        this.ivRefresh = ivRefresh;
        this.miTab = miTab;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.vWebContainer = vWebContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupUniversityAgreementBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupUniversityAgreementBinding inflate(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent,
                                                          final boolean attachToParent) {
        // attachToRoot is false so the new root is returned; attaching is handled explicitly
        // below.
        final View root = inflater.inflate(R.layout.popup_university_agreement, parent, false);
        // parent must not be null when this is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupUniversityAgreementBinding bind(@NonNull final View rootView) {
        int id;
        // A failed lookup breaks out with id pointing at that view. If iv_refresh and mi_tab
        // resolve but tv_cancel does not, the error names tv_cancel and tv_confirm and
        // v_web_container go unchecked.
        missingId: {
            id = R.id.iv_refresh;
            final ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.mi_tab;
            final MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
            if (miTab == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            final TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.v_web_container;
            final ViewPager2 vWebContainer = ViewBindings.findChildViewById(rootView, id);
            if (vWebContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new PopupUniversityAgreementBinding((LinearLayout) rootView, ivRefresh, miTab,
                    tvCancel, tvConfirm, vWebContainer);
        }
        // Resolves the failing id to its resource name for a readable error.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
