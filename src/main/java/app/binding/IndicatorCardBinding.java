/*
 * Holds typed references to a MagicIndicator, a TextView, a CardView and a ViewPager from
 * R.layout.indicator_card, under a LinearLayout root. inflate creates the layout and passes its
 * root to bind. bind resolves the four IDs in a fixed order and gives them to the private
 * constructor. Nothing here connects the indicator to the pager; that is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorCardBinding implements ViewBinding {
    public final CardView card;

    public final MagicIndicator indicator;

    private final LinearLayout rootView;

    public final TextView text;

    public final ViewPager pager;

    /**
     * The constructor arguments follow bind's lookup order, which differs from the order the
     * fields are declared in.
     */
    private IndicatorCardBinding(LinearLayout linearLayout, MagicIndicator magicIndicator, TextView textView, CardView cardView, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.indicator = magicIndicator;
        this.text = textView;
        this.card = cardView;
        this.pager = viewPager;
    }

    /**
     * Looks up indicator, text, card and pager in that order, stopping at the first null. i is set
     * before each lookup, so if indicator and text resolve but card is missing, the message names
     * R.id.card and pager is never searched. The root cast requires a LinearLayout.
     */
    public static IndicatorCardBinding bind(View view) {
        int i = R.id.indicator;
        MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, R.id.indicator);
        if (magicIndicator != null) {
            i = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
            if (textView != null) {
                i = R.id.card;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card);
                if (cardView != null) {
                    i = R.id.pager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.pager);
                    if (viewPager != null) {
                        return new IndicatorCardBinding((LinearLayout) view, magicIndicator, textView, cardView, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with a null parent and no attachment, so the root's XML layout attributes are not
     * applied as layout params.
     */
    public static IndicatorCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IndicatorCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached, then adds to viewGroup only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.indicator_card, viewGroup, false);
        // This branch needs a non-null viewGroup, because addView on null throws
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
