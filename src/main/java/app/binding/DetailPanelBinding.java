/*
 * Binds a detail panel rooted in a LinearLayout: seven text views and three ConstraintLayout
 * sections are found by id and kept as fields. inflate and inflateWithParent build the view tree
 * from R.layout.detail_panel and hand its root to bind. bind checks all ten children in a fixed
 * order and builds the binding only when none is missing. Callers then set text through the fields
 * and use getRoot to place the panel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView ratingText;

    /**
     * Taken from the view with id stockView, not from an id named after countText, so a layout
     * edit must keep that id.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    /**
     * headerPanel, bodyPanel and footerPanel are the last three ids checked in bind, after every
     * text view has been found.
     */
    @NonNull
    public final ConstraintLayout headerPanel;

    @NonNull
    public final ConstraintLayout bodyPanel;

    @NonNull
    public final ConstraintLayout footerPanel;

    private DetailPanelBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView priceText,
            @NonNull TextView discountText,
            @NonNull TextView ratingText,
            @NonNull TextView countText,
            @NonNull TextView statusText,
            @NonNull ConstraintLayout headerPanel,
            @NonNull ConstraintLayout bodyPanel,
            @NonNull ConstraintLayout footerPanel
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.statusText = statusText;
        this.headerPanel = headerPanel;
        this.bodyPanel = bodyPanel;
        this.footerPanel = footerPanel;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View view) {
        // Updated before each lookup so it always holds the id being searched for. When a search
        // returns null, the nested ifs fall through to the throw, which reports that id. For
        // example, if every text view is present but bodyPanel is absent, the message names
        // R.id.bodyPanel and footerPanel is never searched.
        int missingId;

        missingId = R.id.titleText9;
        TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText9);
        if (titleText != null) {

            missingId = R.id.subtitleText6;
            TextView subtitleText = ViewBindings.findChildViewById(view, R.id.subtitleText6);
            if (subtitleText != null) {

                missingId = R.id.priceText2;
                TextView priceText = ViewBindings.findChildViewById(view, R.id.priceText2);
                if (priceText != null) {

                    missingId = R.id.discountText;
                    TextView discountText = ViewBindings.findChildViewById(view, R.id.discountText);
                    if (discountText != null) {

                        missingId = R.id.ratingText;
                        TextView ratingText = ViewBindings.findChildViewById(view, R.id.ratingText);
                        if (ratingText != null) {

                            missingId = R.id.stockView;
                            TextView countText = ViewBindings.findChildViewById(view, R.id.stockView);
                            if (countText != null) {

                                missingId = R.id.statusText5;
                                TextView statusText = ViewBindings.findChildViewById(view, R.id.statusText5);
                                if (statusText != null) {

                                    missingId = R.id.headerPanel;
                                    ConstraintLayout headerPanel = ViewBindings.findChildViewById(view, R.id.headerPanel);
                                    if (headerPanel != null) {

                                        missingId = R.id.bodyPanel;
                                        ConstraintLayout bodyPanel = ViewBindings.findChildViewById(view, R.id.bodyPanel);
                                        if (bodyPanel != null) {

                                            missingId = R.id.footerPanel;
                                            ConstraintLayout footerPanel = ViewBindings.findChildViewById(view, R.id.footerPanel);
                                            if (footerPanel != null) {

                                                // The root is cast to LinearLayout, so a root of
                                                // some other type throws ClassCastException here
                                                // even after all ten children were found.
                                                return new DetailPanelBinding((LinearLayout) view, titleText,
                                                        subtitleText, priceText, discountText, ratingText,
                                                        countText, statusText, headerPanel, bodyPanel,
                                                        footerPanel);

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // Reached only when a lookup returned null. getResourceName turns the stored numeric id
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the panel root carries no container layout params until it
        // is added somewhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the panel root itself, which bind needs; with
        // true it would return parent instead. Attachment happens below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.detail_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
