/*
 * Binds an already inflated LinearLayout tree holding a CheckBox, an ImageView, three TextViews, a
 * LinearLayout and a FrameLayout, each exposed as a final public field. Only bind is provided, so
 * the caller must inflate the view. bind checks the seven ids in sequence and either builds the
 * binding from all of them or throws a NullPointerException naming the first id it did not find.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view tree with a root {@code LinearLayout} and the following seven children.
 * <ol>
 *   <li>{@link #checkBox}
 *   <li>{@link #icon}
 *   <li>{@link #titleText}
 *   <li>{@link #subtitleText}
 *   <li>{@link #valueText}
 *   <li>{@link #contentLayout}
 *   <li>{@link #containerLayout}
 * </ol>
 */
public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout containerLayout;

    private CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView valueText, @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout containerLayout) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Each failed lookup breaks here to the error path; id is updated before every lookup, so
        // it always names the view that was absent.
        missingId: {
            // The ids mix snake_case (check_box) with numbered camelCase (icon3, titleText7,
            // subtitleText2, valueText2, contentLayout2); each constant must match the layout
            // exactly, independent of the field name.
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.icon3;
            // The ImageView comes from the id icon3, while ImageTextItemBinding uses icon4, so the
            // two layouts are bound by different ids.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.titleText7;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText2;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.valueText2;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.contentLayout2;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs only after all seven lookups succeed, so a root
            // of another type throws ClassCastException here instead of a missing-ID error.
            return new CheckableItemBinding((LinearLayout) rootView, checkBox, icon, titleText,
                    subtitleText, valueText, contentLayout, containerLayout);
        }
        // Turns the integer id into its full resource name so the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
