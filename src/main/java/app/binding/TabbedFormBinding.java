/*
 * Binds a form layout rooted at a LinearLayout: five EditTexts, a Material TabLayout, two
 * TextViews and a footer LinearLayout. inflate builds the tree from the tabbed_form layout and
 * passes it to bind, which can also be used on a root inflated elsewhere. bind looks up all nine
 * children by id in order and throws a NullPointerException naming the first id it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorrovex.hyxs.R;

/**
 * A view tree with a root {@code LinearLayout} and the following nine children.
 * <ol>
 *   <li>{@link #inputOne}
 *   <li>{@link #inputTwo}
 *   <li>{@link #inputThree}
 *   <li>{@link #inputFour}
 *   <li>{@link #inputFive}
 *   <li>{@link #tabLayout}
 *   <li>{@link #titleText}
 *   <li>{@link #subtitleText}
 *   <li>{@link #footerLayout}
 * </ol>
 */
public final class TabbedFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputTwo;

    @NonNull
    public final EditText inputThree;

    @NonNull
    public final EditText inputFour;

    @NonNull
    public final EditText inputFive;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout footerLayout;

    private TabbedFormBinding(@NonNull LinearLayout rootView, @NonNull EditText inputOne,
            @NonNull EditText inputTwo, @NonNull EditText inputThree, @NonNull EditText inputFour,
            @NonNull EditText inputFive, @NonNull TabLayout tabLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the returned root is detached and has no parent layout
        // params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the inflated view rather than the parent,
        // which bind needs to find the children.
        View root = inflater.inflate(R.layout.tabbed_form, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; the root is appended as its
            // last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedFormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Each null lookup breaks to the error path with id still set to that lookup, so the first
        // absent view is the one reported.
        missingId: {
            // inputOne is found under the id name, and inputFive under addressEdit, so the field
            // names do not follow the layout ids.
            id = R.id.name;
            EditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.input_two;
            EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = R.id.input_three;
            EditText inputThree = ViewBindings.findChildViewById(rootView, id);
            if (inputThree == null) {
                break missingId;
            }

            id = R.id.inputFour;
            EditText inputFour = ViewBindings.findChildViewById(rootView, id);
            if (inputFour == null) {
                break missingId;
            }

            id = R.id.addressEdit;
            EditText inputFive = ViewBindings.findChildViewById(rootView, id);
            if (inputFive == null) {
                break missingId;
            }

            // The TabLayout is found under tabLayout3; a view with this id that is not a TabLayout
            // fails with ClassCastException on assignment.
            id = R.id.tabLayout3;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // titleText comes from the id titleView, and subtitleText from stockView, the same id
            // constant that other bindings here use for their own fields.
            id = R.id.titleView;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.stockView;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The footer's id carries a suffix, footerLayout2, which the layout must declare.
            id = R.id.footerLayout2;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs after all nine lookups, so a wrong root type
            // fails here with ClassCastException.
            return new TabbedFormBinding((LinearLayout) rootView, inputOne, inputTwo, inputThree,
                    inputFour, inputFive, tabLayout, titleText, subtitleText, footerLayout);
        }
        // The message names the missing id by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
