/*
 * Binds a LinearLayout root holding four RoundCheckBottomGroup views and eight TextViews, built
 * from the grouped_options layout through inflate or from an existing root through bind. bind
 * looks up all twelve children by id in a fixed order: the four groups first, then the eight
 * labels. The first id not found ends the lookups and becomes the exception message, so a returned
 * binding has every field set.
 */
package app.binding;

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
import com.lorrovex.hyxs.widget.RoundCheckBottomGroup;

/**
 * A view tree with a root {@code LinearLayout} and the following twelve children.
 * <ol>
 *   <li>{@link #optionGroupOne}
 *   <li>{@link #optionGroupTwo}
 *   <li>{@link #optionGroupThree}
 *   <li>{@link #optionGroupFour}
 *   <li>{@link #labelOne}
 *   <li>{@link #labelTwo}
 *   <li>{@link #labelThree}
 *   <li>{@link #labelFour}
 *   <li>{@link #labelFive}
 *   <li>{@link #labelSix}
 *   <li>{@link #labelSeven}
 *   <li>{@link #labelEight}
 * </ol>
 */
public final class GroupedOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundCheckBottomGroup optionGroupOne;

    @NonNull
    public final RoundCheckBottomGroup optionGroupTwo;

    @NonNull
    public final RoundCheckBottomGroup optionGroupThree;

    @NonNull
    public final RoundCheckBottomGroup optionGroupFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    private GroupedOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull RoundCheckBottomGroup optionGroupOne,
            @NonNull RoundCheckBottomGroup optionGroupTwo,
            @NonNull RoundCheckBottomGroup optionGroupThree,
            @NonNull RoundCheckBottomGroup optionGroupFour, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
            @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
            @NonNull TextView labelEight) {
        this.rootView = rootView;
        this.optionGroupOne = optionGroupOne;
        this.optionGroupTwo = optionGroupTwo;
        this.optionGroupThree = optionGroupThree;
        this.optionGroupFour = optionGroupFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupedOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, giving a tree that no view group
        // holds yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupedOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated without attaching so that root is the inflated view itself; addView
        // below attaches it only when asked.
        View root = inflater.inflate(R.layout.grouped_options, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the root becomes the
            // parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupedOptionsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Exiting this block through break skips the constructor and falls to the throw, with id
        // set to the view that was not found.
        missingId: {
            id = R.id.optionGroupOne;
            // findChildViewById infers RoundCheckBottomGroup from the assignment, so a view with
            // this id but another class fails with ClassCastException rather than the missing-ID
            // message.
            RoundCheckBottomGroup optionGroupOne = ViewBindings.findChildViewById(rootView, id);
            if (optionGroupOne == null) {
                break missingId;
            }

            id = R.id.optionGroupTwo;
            RoundCheckBottomGroup optionGroupTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionGroupTwo == null) {
                break missingId;
            }

            id = R.id.optionGroupThree;
            RoundCheckBottomGroup optionGroupThree = ViewBindings.findChildViewById(rootView, id);
            if (optionGroupThree == null) {
                break missingId;
            }

            id = R.id.optionGroupFour;
            RoundCheckBottomGroup optionGroupFour = ViewBindings.findChildViewById(rootView, id);
            if (optionGroupFour == null) {
                break missingId;
            }

            // The labels are looked up only after all four option groups have been found, so a
            // missing group is reported even if labels are also missing.
            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // labelThree is found under the id stockView; the same id constant is also used for
            // fields in TabbedFormBinding and TwoInputFormBinding, since R.id values are shared by
            // every layout in the app.
            id = R.id.stockView;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            // labelFour to labelSix use snake_case ids (label_four, label_five, label_six) while
            // the other labels use camelCase; each must match the layout spelling exactly.
            id = R.id.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.labelSeven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.labelEight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            // The root is cast only after all twelve lookups, so a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new GroupedOptionsBinding((LinearLayout) rootView, optionGroupOne, optionGroupTwo,
                    optionGroupThree, optionGroupFour, labelOne, labelTwo, labelThree, labelFour,
                    labelFive, labelSix, labelSeven, labelEight);
        }
        // getResourceName gives the full name of the first missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
