/*
 * Holds typed references to the views of the home_activity layout. The LinearLayout root contains
 * a BottomBar, three ImageViews, a TextView, a FrameLayout, a RelativeLayout and a ViewPager2.
 * Both inflate overloads hand the inflated view to bind. bind finds each child by id in a fixed
 * order and returns a holder only when all eight are present; otherwise it throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovex.hyxs.R;
import com.roughike.bottombar.BottomBar;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Read from the ivArrowRight id, not one named after the field.
   */
  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView profileIcon;

  /**
   * Read from the primaryText id.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RelativeLayout navContainer;

  /**
   * Read from the pager3 id.
   */
  @NonNull
  public final ViewPager2 pager;

  private HomeActivityBinding(@NonNull LinearLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull ImageView homeIcon, @NonNull ImageView searchIcon, @NonNull ImageView profileIcon,
      @NonNull TextView titleView, @NonNull FrameLayout contentContainer,
      @NonNull RelativeLayout navContainer, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.homeIcon = homeIcon;
    this.searchIcon = searchIcon;
    this.profileIcon = profileIcon;
    this.titleView = titleView;
    this.contentContainer = contentContainer;
    this.navContainer = navContainer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached.
   */
  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup so that after a break it identifies the missing view.
   * Example: if bottomBar is found but ivArrowRight is not, the message names R.id.ivArrowRight,
   * the id behind homeIcon.
   */
  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.navContainer;
      RelativeLayout navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.pager3;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The cast expects this layout's
      // LinearLayout root.
      return new HomeActivityBinding((LinearLayout) rootView, bottomBar, homeIcon, searchIcon,
          profileIcon, titleView, contentContainer, navContainer, pager);
    }
    // Converts the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
