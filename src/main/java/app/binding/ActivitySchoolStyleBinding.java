package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Provides type-safe and null-safe access to views declared in layout resource
 * base_activity_school_style.
 *
 * <p>
 * It is strongly recommended not to hold reference to objects of this type
 * after the view hierarchy has been destroyed. Therefore, it is advisable to
 * obtain a reference in onCreateView and clear it in onDestroyView callback.
 */
public final class ActivitySchoolStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final XBanner banner;

  /**
   * Private, so instances come only from bind after all five child views were found.
   */
  private ActivitySchoolStyleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView descriptionView, @NonNull TextView dateView, @NonNull TextView countView,
      @NonNull XBanner banner) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.dateView = dateView;
    this.countView = countView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActivitySchoolStyleBinding from 'inflater'
   * resources.
   *
   * @param inflater Inflater used to inflate resources.
   * @return A new instance of ActivitySchoolStyleBinding.
   */
  @NonNull
  public static ActivitySchoolStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActivitySchoolStyleBinding from 'inflater'
   * resources.
   *
   * @param inflater       Inflater used to inflate resources.
   * @param parent         Optional view to be the parent of the inflated
   *                       hierarchy. If 'attachToParent' is
   *                       set, the 'parent' must not be null.
   * @param attachToParent Whether the inflated hierarchy should be attached to
   *                       the 'parent' view. If
   *                       false, 'parent' is only used to create the correct
   *                       subclass of LayoutParams for the root
   *                       view in the XML.
   * @return A new instance of ActivitySchoolStyleBinding.
   */
  @NonNull
  public static ActivitySchoolStyleBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false, so the root gets LayoutParams from parent without
    // being added. Attaching is done once by hand below.
    View root = inflater.inflate(R.layout.base_activity_school_style, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root view binding class to the 'rootView'.
   *
   * @param rootView The root view.
   * @return A new instance of ActivitySchoolStyleBinding.
   */
  @NonNull
  public static ActivitySchoolStyleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still naming the missing view.
    missingId: {
      // Lookups run title, description, date, count, then banner. When several are missing, the
      // error names the first in that order.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.banner;
      // Unlike the other children, the banner must be an XBanner. A view with this id of another
      // type fails at the assignment.
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivitySchoolStyleBinding((LinearLayout) rootView, titleView, descriptionView,
          dateView, countView, banner);
    }
    // Reached only through break, so id is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
