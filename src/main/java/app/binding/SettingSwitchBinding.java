/*
 * Wraps the setting_switch layout: an icon, a switch, four text views, two dividers, two row
 * containers and one extra view. inflate creates the tree and hands it to bind. bind resolves each
 * required child by id in a fixed order and throws a NullPointerException naming the first missing
 * one. Otherwise it fills the final fields once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class SettingSwitchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout containerLayout;

    /**
     * The dividers are typed as plain View, so any view type at these ids satisfies the lookup.
     */
    public final View dividerBottom;

    public final View dividerTop;

    /**
     * Looked up under R.id.settingIcon, an id that does not match this field's name.
     */
    public final ImageView iconImage;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public final TextView valueText;

    public final LinearLayout rowLayout;

    /**
     * Looked up under R.id.toggle_switch; the binding only holds it and attaches no listener.
     */
    public final SwitchCompat toggleSwitch;

    public final View vShowAgreement;

    /**
     * bind passes arguments in this constructor order. With four TextView, three View and two
     * LinearLayout parameters, a swapped pair would compile and bind the wrong view.
     */
    private SettingSwitchBinding(LinearLayout rootView, LinearLayout containerLayout,
            View dividerBottom, View dividerTop, ImageView iconImage, TextView primaryText,
            TextView secondaryText, TextView tertiaryText, TextView valueText, LinearLayout rowLayout,
            SwitchCompat toggleSwitch, View vShowAgreement) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.valueText = valueText;
        this.rowLayout = rowLayout;
        this.toggleSwitch = toggleSwitch;
        this.vShowAgreement = vShowAgreement;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    public static SettingSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned root the layout's own view; parent, when given, supplies only
        // layout params.
        View root = inflater.inflate(R.layout.setting_switch, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingSwitchBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id holds the current lookup, so the error below names the first absent child.
        missingId: {
            id = R.id.settingIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.toggle_switch;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.tertiaryText;
            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.rowLayout;
            LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.vShowAgreement;
            View vShowAgreement = ViewBindings.findChildViewById(rootView, id);
            if (vShowAgreement == null) {
                break missingId;
            }

            // All eleven children were found. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new SettingSwitchBinding((LinearLayout) rootView, containerLayout,
                    dividerBottom, dividerTop, iconImage, primaryText, secondaryText, tertiaryText,
                    valueText, rowLayout, toggleSwitch, vShowAgreement);
        }
        // This line is reached only through a break; the numeric id becomes its readable resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
