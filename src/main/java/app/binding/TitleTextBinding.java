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

/**
 * Provides type-safe and null-safe access to views declared in layout resource base_title_text.
 *
 * <p>It is strongly recommended not to hold reference to objects of this type after the view
 * hierarchy has been destroyed. Therefore, it is advisable to obtain a reference in onCreateView
 * and clear it in onDestroyView callback.
 */
public final class TitleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  private TitleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of TitleTextBinding from 'inflater' resources.
   *
   * @param inflater Inflater used to inflate resources.
   * @return A new instance of TitleTextBinding.
   */
  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of TitleTextBinding from 'inflater' resources.
   *
   * @param inflater Inflater used to inflate resources.
   * @param parent Optional view to be the parent of the inflated hierarchy. If 'attachToParent' is
   *     set, the 'parent' must not be null.
   * @param attachToParent Whether the inflated hierarchy should be attached to the 'parent' view. If
   *     false, 'parent' is only used to create the correct subclass of LayoutParams for the root
   *     view in the XML.
   * @return A new instance of TitleTextBinding.
   */
  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false, so the root gets LayoutParams from parent without
    // being added. Attaching is done once by hand below.
    View root = inflater.inflate(R.layout.base_title_text, parent, false);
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
   * @return A new instance of TitleTextBinding.
   */
  @NonNull
  public static TitleTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs each lookup in turn. A missing view breaks out while id still names
    // it, so the error reports that view.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new TitleTextBinding((LinearLayout) rootView, titleView);
    }
    // Reached only through break, so id is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
