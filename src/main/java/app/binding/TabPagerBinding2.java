/*
 * View binding over an already inflated LinearLayout root that requires an icon, a MagicIndicator,
 * title and subtitle text views and a ViewPager2. It has only bind, so callers inflate the layout
 * themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager2 pager;

  private TabPagerBinding2(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull MagicIndicator indicator, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.indicator = indicator;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up imageView, indicator2, titleView, subtitleView and pager2 in that order; the first id
   * not found ends the search and is the only one reported.
   */
  @NonNull
  public static TabPagerBinding2 bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported with its id below.
    int id;
    missingId: {
      // iconView is filled from the imageView id.
      id = R.id.imageView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.indicator2;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.pager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; all five children are
      // non-null by this point.
      return new TabPagerBinding2((LinearLayout) rootView, iconView, indicator, titleView,
          subtitleView, pager);
    }
    // Converts the missing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
