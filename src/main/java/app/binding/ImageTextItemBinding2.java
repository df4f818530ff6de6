/*
 * Wraps one row whose root is a LinearLayout holding an ImageView and a TextView. bind checks both
 * children and throws a NullPointerException naming the first one missing. There is no inflate
 * method, so it only binds views that are already inflated, such as the rows FabListBinding finds
 * inside its own layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ImageTextItemBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final ImageView imageView;

    public final TextView textView;

    private ImageTextItemBinding2(LinearLayout rootView, LinearLayout container,
            ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImageTextItemBinding2 bind(View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id tracks the current lookup, so after a break it names the absent child.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root layout is also exposed as the container.
            LinearLayout container = (LinearLayout) rootView;

            // A root of any other type throws ClassCastException here.
            return new ImageTextItemBinding2((LinearLayout) rootView, container, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
