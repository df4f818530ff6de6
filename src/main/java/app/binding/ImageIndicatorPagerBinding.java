/*
 * Holds typed references to the views of R.layout.image_indicator_pager: three ImageViews, a
 * MagicIndicator, a TextView, two nested LinearLayouts and a ViewPager, all under a LinearLayout
 * root. inflate builds the layout and passes its root to bind. bind resolves the eight IDs in a
 * fixed order and hands them to the private constructor, which stores them in final fields. The
 * class only looks the indicator and pager up; nothing here connects them.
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
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ImageIndicatorPagerBinding implements ViewBinding {
    public final LinearLayout firstLayout;

    /**
     * Filled from R.id.ivArrowRight, the first lookup in bind.
     */
    public final ImageView firstImage;

    public final MagicIndicator indicator;

    private final LinearLayout rootView;

    public final ViewPager pager;

    public final ImageView secondImage;

    /**
     * Filled from R.id.navContainer, while firstLayout comes from R.id.firstLayout2.
     */
    public final LinearLayout secondLayout;

    public final TextView text;

    public final ImageView thirdImage;

    /**
     * The arguments follow bind's lookup order: the three images, then the indicator, the text,
     * the two layouts and the pager. Several share a type, so swapping two of them still compiles
     * but binds the wrong view.
     */
    private ImageIndicatorPagerBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, MagicIndicator magicIndicator, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.indicator = magicIndicator;
        this.text = textView;
        this.firstLayout = linearLayout2;
        this.secondLayout = linearLayout3;
        this.pager = viewPager;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and i is updated first so the
     * exception names the failing ID. For example, if the first five resolve and R.id.firstLayout2
     * is missing, the message names firstLayout2, and navContainer and viewPager are never
     * searched.
     */
    public static ImageIndicatorPagerBinding bind(View view) {
        int i = R.id.ivArrowRight;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivArrowRight);
        if (imageView != null) {
            i = R.id.secondImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.secondImage);
            if (imageView2 != null) {
                i = R.id.thirdImage;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.thirdImage);
                if (imageView3 != null) {
                    i = R.id.indicator;
                    MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, R.id.indicator);
                    if (magicIndicator != null) {
                        i = R.id.text2;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text2);
                        if (textView != null) {
                            i = R.id.firstLayout2;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.firstLayout2);
                            if (linearLayout != null) {
                                i = R.id.navContainer;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navContainer);
                                if (linearLayout2 != null) {
                                    i = R.id.viewPager;
                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                                    if (viewPager != null) {
                                        return new ImageIndicatorPagerBinding((LinearLayout) view, imageView, imageView2, imageView3, magicIndicator, textView, linearLayout, linearLayout2, viewPager);
                                    }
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
     * Uses a null parent and no attachment, so the root's XML layout attributes are not applied as
     * layout params.
     */
    public static ImageIndicatorPagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ImageIndicatorPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached so bind receives the layout root, and attaches only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.image_indicator_pager, viewGroup, false);
        // viewGroup must be non-null on this branch, because addView on null throws
        // NullPointerException.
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
