/*
 * Wraps a LinearLayout that is already inflated and holds its ImageView and TextView children.
 * bind resolves the two IDs and passes them to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ImageTextBinding implements ViewBinding {
    public final ImageView image;

    private final LinearLayout rootView;

    public final TextView text;

    private ImageTextBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.image = imageView;
        this.text = textView;
    }

    /**
     * The TextView is searched only after the image is found. i tracks the current ID, so if
     * R.id.image is present but R.id.primaryText is not, the exception names primaryText.
     */
    public static ImageTextBinding bind(View view) {
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            i = R.id.primaryText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.primaryText);
            if (textView != null) {
                return new ImageTextBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
