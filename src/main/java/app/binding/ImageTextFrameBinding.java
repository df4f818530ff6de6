/*
 * View binding for the image_text_frame layout: inflate builds the view tree, and bind finds two
 * ImageViews, a title TextView and a FrameLayout under the LinearLayout root and exposes them as
 * final fields. Instances exist only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ImageTextFrameBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final TextView titleText;

    public final FrameLayout frameLayout;

    private ImageTextFrameBinding(LinearLayout rootView, ImageView leftImage, ImageView rightImage,
            TextView titleText, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.frameLayout = frameLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is neither attached nor given layout params from a parent.
     */
    public static ImageTextFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent; attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.image_text_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextFrameBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.leftImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            // rightImage comes from R.id.rightImage2 and titleText from R.id.titleText18.
            id = R.id.rightImage2;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.titleText18;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // frame_layout is checked last, so if both it and leftImage are missing only leftImage
            // is reported.
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root type throws ClassCastException.
            return new ImageTextFrameBinding((LinearLayout) rootView, leftImage, rightImage,
                    titleText, frameLayout);
        }
        // Reached only by break, with id naming the first missing view; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
