/*
 * Inflates the indicator_pager3 layout and exposes its MagicIndicator and ViewPager. Both inflate
 * overloads end in bind, which looks the two views up under the root and throws if either is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPagerBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager pager;

  private IndicatorPagerBinding3(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorPagerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated view, so bind searches the
    // right tree; attaching is done separately below.
    View root = inflater.inflate(R.layout.indicator_pager3, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorPagerBinding3 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id, and the message then carries
    // its resource name, for example pager4.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager4;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a LinearLayout.
      return new IndicatorPagerBinding3((LinearLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
