/*
 * Holds typed references for R.layout.indicator_pager2: a nested binding for an included layout, a
 * MagicIndicator and a ViewPager, under a LinearLayout root. inflate passes the new root to bind.
 * bind first binds the included view through IncludedLayoutBinding.bind, then looks up the
 * indicator and the pager. The three results go to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPagerBinding2 implements ViewBinding {
    /**
     * Built from the view found at R.id.includedLayout, not from a view field of its own.
     */
    public final IncludedLayoutBinding includedLayout;

    public final MagicIndicator indicator;

    public final ViewPager pager;

    private final LinearLayout rootView;

    private IndicatorPagerBinding2(LinearLayout linearLayout, IncludedLayoutBinding includedLayoutBinding, MagicIndicator magicIndicator, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.includedLayout = includedLayoutBinding;
        this.indicator = magicIndicator;
        this.pager = viewPager;
    }

    /**
     * The included view is checked for null before IncludedLayoutBinding.bind runs on it. If that
     * call throws, its exception propagates in place of this method's message. i tracks the
     * current ID, so if the include resolves but R.id.pager is missing, the message names pager.
     */
    public static IndicatorPagerBinding2 bind(View view) {
        int i = R.id.includedLayout;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.includedLayout);
        if (findChildViewById != null) {
            IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(findChildViewById);
            i = R.id.indicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, R.id.indicator);
            if (magicIndicator != null) {
                i = R.id.pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.pager);
                if (viewPager != null) {
                    return new IndicatorPagerBinding2((LinearLayout) view, includedBinding, magicIndicator, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's XML layout attributes are not applied as layout
     * params.
     */
    public static IndicatorPagerBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IndicatorPagerBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and attaches only on request; attachToParent true needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.indicator_pager2, viewGroup, false);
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
