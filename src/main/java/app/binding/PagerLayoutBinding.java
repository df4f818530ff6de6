/*
 * Holds typed references to the views of a LinearLayout-rooted layout: an image, a MagicIndicator,
 * a PackSignView, two text views, a list container and a ViewPager2. Only bind is offered, so the
 * layout must already be inflated. bind finds each child by id in a fixed order and either returns
 * a binding with every field set or throws, naming the first view it cannot find.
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
import com.lorrovex.hyxs.widget.signature.PackSignView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PagerLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final PackSignView signView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private PagerLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull MagicIndicator indicator, @NonNull PackSignView signView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull LinearLayout listContainer, @NonNull ViewPager2 pager) {
    this.root = root;
    this.imageView = imageView;
    this.indicator = indicator;
    this.signView = signView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.listContainer = listContainer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the layout's LinearLayout root, because it is cast only after all seven
   * children are found.
   */
  @NonNull
  public static PagerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the error can name the missing one
    int id;
    // The lookups stop at the first null. For example, a missing signView leaves id at
    // R.id.signView, so titleView and the views after it are never searched and the message names
    // signView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indicator2;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.signView;
      PackSignView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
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

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.pager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new PagerLayoutBinding((LinearLayout) rootView, imageView, indicator, signView,
          titleView, subtitleView, listContainer, pager);
    }
    // Reached only through a break; getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
