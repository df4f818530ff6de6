/*
 * Holds typed references to an ImageView, a RecyclerView and three TextViews of
 * R.layout.image_recycler, under a LinearLayout root. inflate creates the layout and passes its
 * root to bind. bind resolves five child IDs in a fixed order and hands them to the private
 * constructor. The RecyclerView is only looked up here; its adapter and layout manager are left to
 * the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ImageRecyclerBinding implements ViewBinding {
    public final ImageView image;

    public final RecyclerView recyclerView;

    private final LinearLayout rootView;

    /**
     * Filled from R.id.tv03. secondText comes from R.id.fourthText and thirdText from
     * R.id.thirdText6, so match fields by bind's lookups rather than by name.
     */
    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    private ImageRecyclerBinding(LinearLayout linearLayout, ImageView imageView, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.image = imageView;
        this.recyclerView = recyclerView2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    /**
     * The nested checks stop at the first null, and i is set before each lookup so the exception
     * reports that ID. For example, if image2 and recyclerView resolve but tv03 does not, the
     * message names R.id.tv03. The root must be a LinearLayout for the cast to succeed.
     */
    public static ImageRecyclerBinding bind(View view) {
        int i = R.id.image2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image2);
        if (imageView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView2 != null) {
                i = R.id.tv03;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv03);
                if (textView != null) {
                    i = R.id.fourthText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.fourthText);
                    if (textView2 != null) {
                        i = R.id.thirdText6;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.thirdText6);
                        if (textView3 != null) {
                            return new ImageRecyclerBinding((LinearLayout) view, imageView, recyclerView2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root is returned detached and without layout params built
     * from its XML attributes.
     */
    public static ImageRecyclerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ImageRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached, then attaches only if attachToParent is true, so bind always receives the layout
        // root.
        View inflate = layoutInflater.inflate(R.layout.image_recycler, viewGroup, false);
        // Reaching addView with a null viewGroup throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
