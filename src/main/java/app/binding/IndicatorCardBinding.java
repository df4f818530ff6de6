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

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds indicator, text, card and pager under a LinearLayout root, using the same child ids and
 * checks as IndicatorCardPagerBinding on a different layout.
 */
public final class IndicatorCardBinding implements ViewBinding {
    public final CardView card;

    public final MagicIndicator indicator;

    private final LinearLayout rootView;

    public final TextView text;

    public final ViewPager pager;

    private IndicatorCardBinding(LinearLayout linearLayout, MagicIndicator magicIndicator, TextView textView, CardView cardView, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.indicator = magicIndicator;
        this.text = textView;
        this.card = cardView;
        this.pager = viewPager;
    }

    public static IndicatorCardBinding bind(View view) {
        // Lookup order fixes which missing id is reported; i always holds the one being fetched.
        int i = 2131231860;
        MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, 2131231860);
        if (magicIndicator != null) {
            i = 2131233117;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131233117);
            if (textView != null) {
                i = 2131233233;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131233233);
                if (cardView != null) {
                    i = 2131233287;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131233287);
                    if (viewPager != null) {
                        // Arguments follow lookup order, not field order.
                        return new IndicatorCardBinding((LinearLayout) view, magicIndicator, textView, cardView, viewPager);
                    }
                }
            }
        }
        // Reached when any of the four children is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IndicatorCardBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, null, false);
    }

    public static IndicatorCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached, then adds to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(2131427393, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
