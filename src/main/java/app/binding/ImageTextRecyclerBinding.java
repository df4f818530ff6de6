/*
 * View binding over an already inflated view: bind finds two ImageViews, a RecyclerView and two
 * TextViews under a LinearLayout root and exposes them as final fields. bottomLayout is not looked
 * up; it is the root view itself, so getRoot() and bottomLayout return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ImageTextRecyclerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final RecyclerView recycler;

    public final TextView titleText;

    /**
     * Same object as rootView, so changes to it apply to the whole layout root.
     */
    public final LinearLayout bottomLayout;

    public final TextView subtitleText;

    /**
     * The parameters put subtitleText before bottomLayout, unlike the field order; bind passes
     * them in this order.
     */
    private ImageTextRecyclerBinding(LinearLayout rootView, ImageView leftImage,
            ImageView rightImage, RecyclerView recycler, TextView titleText,
            TextView subtitleText, LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImageTextRecyclerBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // leftImage is read from R.id.ivArrowRight and titleText from R.id.stockView, ids
            // unlike their field names.
            id = R.id.ivArrowRight;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.stockView;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // rootView is cast twice, once as the root and once as bottomLayout; a root that is
            // not a LinearLayout throws ClassCastException.
            return new ImageTextRecyclerBinding((LinearLayout) rootView, leftImage, rightImage,
                    recycler, titleText, subtitleText, ((LinearLayout) rootView));
        }
        // id holds the first lookup that returned null, for example recyclerView when the list is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
