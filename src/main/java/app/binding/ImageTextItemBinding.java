/*
 * Binds an already inflated LinearLayout tree holding an ImageView and two TextViews. Only bind is
 * offered, so the caller supplies the root. bind finds the icon, then the primary text, then the
 * secondary text, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view tree with a root {@code LinearLayout} and the following three children.
 * <ol>
 *   <li>{@link #icon}
 *   <li>{@link #primaryText}
 *   <li>{@link #secondaryText}
 * </ol>
 */
public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private ImageTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        missingId: {
            // The icon's id is icon4, not icon3 as in CheckableItemBinding, so each layout keeps
            // its own id.
            id = R.id.icon4;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The id primaryText is also looked up by TwoInputFormBinding for its thirdLabel
            // field.
            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            // secondaryText is found under the id tagView, so renaming the field does not change
            // which view it receives.
            id = R.id.tagView;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException after the three lookups if
            // the root is another view type.
            return new ImageTextItemBinding((LinearLayout) rootView, icon, primaryText,
                    secondaryText);
        }
        // Converts the missing id into its resource name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
