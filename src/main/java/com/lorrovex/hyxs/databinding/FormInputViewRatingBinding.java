/*
 * Inflates form_input_view_rating and binds its one required AppCompatRatingBar beneath a
 * LinearLayout root, throwing with the resource name if it is absent.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FormInputViewRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRatingBar fivRatingBar;

  private FormInputViewRatingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRatingBar fivRatingBar) {
    this.rootView = rootView;
    this.fivRatingBar = fivRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputViewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while the parent still supplies the root's layout
    // params; attaching is done below on request.
    View root = inflater.inflate(R.layout.form_input_view_rating, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputViewRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    missingId: {
      id = R.id.fiv_rating_bar;
      // The ID must belong to an AppCompatRatingBar or a subclass; a view of another class throws
      // ClassCastException on this assignment.
      AppCompatRatingBar fivRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (fivRatingBar == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new FormInputViewRatingBinding((LinearLayout) rootView, fivRatingBar);
    }
    // Reached only through the break above, so id is always fiv_rating_bar's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
