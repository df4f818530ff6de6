/*
 * Holds typed references to the two ImageViews and five TextViews of R.layout.image_gallery, under
 * a LinearLayout root. The inflate overloads create that layout and hand its root to bind. bind
 * can also wrap a view inflated elsewhere. bind resolves the seven child IDs in a fixed order and
 * passes them to the private constructor, and getRoot returns the same root view that bind
 * received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ImageGalleryBinding implements ViewBinding {
    public final ImageView firstImage;

    public final TextView firstText;

    /**
     * Filled from R.id.stockView, the sixth lookup in bind, not from an ID matching the field
     * name.
     */
    public final TextView fourthText;

    public final TextView fifthText;

    public final ImageView secondImage;

    public final TextView secondText;

    private final LinearLayout rootView;

    public final TextView thirdText;

    /**
     * The parameter order follows bind's lookup order. Five of the arguments are TextViews, so
     * swapping two of them still compiles but wires a field to the wrong view.
     */
    private ImageGalleryBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
    }

    /**
     * The lookups are nested, so the first null stops the chain and the later IDs are never
     * searched. i always holds the ID being looked up. For example, if firstImage and secondImage2
     * resolve but textLabel1 does not, i is R.id.textLabel1 and the NullPointerException message
     * names it. The cast of the root to LinearLayout assumes the layout's top element is a
     * LinearLayout.
     */
    public static ImageGalleryBinding bind(View view) {
        int i = R.id.firstImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.firstImage);
        if (imageView != null) {
            i = R.id.secondImage2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.secondImage2);
            if (imageView2 != null) {
                i = R.id.textLabel1;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textLabel1);
                if (textView != null) {
                    i = R.id.secondText3;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.secondText3);
                    if (textView2 != null) {
                        i = R.id.thirdText2;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.thirdText2);
                        if (textView3 != null) {
                            i = R.id.stockView;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.stockView);
                            if (textView4 != null) {
                                i = R.id.fifthText;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.fifthText);
                                if (textView5 != null) {
                                    return new ImageGalleryBinding((LinearLayout) view, imageView, imageView2, textView, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and false, so the root comes back unattached. With no parent, the
     * inflater does not turn the root's XML layout attributes into layout params.
     */
    public static ImageGalleryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true. Otherwise inflate would
     * return viewGroup instead of the new root, and bind would not receive the LinearLayout it
     * casts to. viewGroup is still passed so the root gets layout params suited to it.
     * attachToParent true with a null viewGroup throws at addView.
     */
    public static ImageGalleryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.image_gallery, viewGroup, false);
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
