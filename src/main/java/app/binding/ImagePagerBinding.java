/*
 * Binds the image_pager layout's LinearLayout root to five typed children: two icons, a
 * MagicIndicator, an inner LinearLayout and a ViewPager. Either inflate overload builds the view
 * tree and passes it to bind. bind resolves each child by id in order and constructs the binding
 * only when all five exist. Otherwise it throws a NullPointerException naming the first id that
 * was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ImagePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.ivArrowRight.
   */
  @NonNull
  public final ImageView leftIcon;

  /**
   * Looked up under R.id.rightIcon3.
   */
  @NonNull
  public final ImageView ivRightFunction;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Looked up under R.id.container8. It is a LinearLayout separate from the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager viewPager;

  private ImagePagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView ivRightFunction, @NonNull MagicIndicator indicator,
      @NonNull LinearLayout container, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.ivRightFunction = ivRightFunction;
    this.indicator = indicator;
    this.container = container;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return this layout's root rather than parent, which
    // bind needs. Attaching happens afterwards, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name its id.
    int id;
    // If ivArrowRight and rightIcon3 resolve but indicator does not, id is left at R.id.indicator,
    // and the container and pager lookups never run.
    missingId: {
      id = R.id.ivArrowRight;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon3;
      ImageView ivRightFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivRightFunction == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.container8;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ImagePagerBinding((LinearLayout) rootView, leftIcon, ivRightFunction, indicator,
          container, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
