/*
 * Holds typed references to a MagicIndicator, a TextView, a CardView and a ViewPager from
 * R.layout.indicator_card_pager, under a LinearLayout root. It binds the same four IDs as
 * IndicatorCardBinding, but it inflates a different layout. inflate passes the new root to bind,
 * which resolves the IDs in a fixed order and hands them to the private constructor.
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

public final class IndicatorCardPagerBinding implements ViewBinding {
    public final CardView card;

    public final MagicIndicator indicator;

    public final ViewPager pager;

    private final LinearLayout rootView;

    public final TextView text;

    /**
     * The arguments follow bind's lookup order (indicator, text, card, pager), which differs from
     * the field declaration order.
     */
    private IndicatorCardPagerBinding(LinearLayout linearLayout, MagicIndicator magicIndicator, TextView textView, CardView cardView, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.indicator = magicIndicator;
        this.text = textView;
        this.card = cardView;
        this.pager = viewPager;
    }

    /**
     * Each ID is searched only after the previous one resolved, and i records it first. For
     * example, if R.id.indicator is absent, the exception names indicator and none of the other
     * three IDs are searched. The root cast requires a LinearLayout.
     */
    public static IndicatorCardPagerBinding bind(View view) {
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
                        return new IndicatorCardPagerBinding((LinearLayout) view, magicIndicator, textView, cardView, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and false, so the root is returned detached and without layout params
     * built from its XML attributes.
     */
    public static IndicatorCardPagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IndicatorCardPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached so bind sees the layout root; adds it to viewGroup only when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(R.layout.indicator_card_pager, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup here makes addView throw NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
