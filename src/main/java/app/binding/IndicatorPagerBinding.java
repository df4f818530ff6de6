/*
 * Binds the indicator_pager layout's MagicIndicator, container LinearLayout and ViewPager to
 * public fields. inflate inflates the layout detached, attaches it to the parent only on request,
 * then calls bind. bind finds the three children in order and throws a NullPointerException naming
 * the first one absent. The root must be a LinearLayout.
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

public final class IndicatorPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager pager;

  private IndicatorPagerBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator,
                                @NonNull LinearLayout container, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.container = container;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less overload; the returned root is not attached, so the caller adds it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.indicator_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the missing ID; the resource IDs indicator3,
    // container3 and pager5 differ from the field names.
    missingId: {
      id = R.id.indicator3;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pager5;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The constructor takes indicator before container, unlike the field order, so arguments
      // must follow the constructor's order.
      return new IndicatorPagerBinding((LinearLayout) rootView, indicator, container, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
