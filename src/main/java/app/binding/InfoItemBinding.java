/*
 * View binding for the info_item layout. It wraps a LinearLayout root and four text views (action,
 * subtitle, title, value), created either by inflating the layout or by binding an existing view
 * tree.
 */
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

public final class InfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  private InfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView actionView,
      @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent before bind runs, so a missing child
   * still leaves the view attached; parent must then be non-null.
   */
  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks actionView2, subtitleView3, titleView5 and stockView in that order; the first miss
   * stops the search and is the one reported.
   */
  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.actionView2;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.subtitleView3;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView5;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // valueView is filled from the stockView id.
      id = R.id.stockView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new InfoItemBinding((LinearLayout) rootView, actionView, subtitleView, titleView,
          valueView);
    }
    // Names the missing id through the root's resources for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
