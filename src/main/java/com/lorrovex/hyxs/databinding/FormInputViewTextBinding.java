/*
 * Inflates form_input_view_text and binds its single required TextView beneath a LinearLayout
 * root, throwing with the resource name if it is missing.
 */
package com.lorrovex.hyxs.databinding;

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

public final class FormInputViewTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fivText;

  private FormInputViewTextBinding(@NonNull LinearLayout rootView, @NonNull TextView fivText) {
    this.rootView = rootView;
    this.fivText = fivText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, while the parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.form_input_view_text, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputViewTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    missingId: {
      id = R.id.fiv_text;
      // Any TextView subclass with this ID passes; a view of an unrelated class throws
      // ClassCastException here.
      TextView fivText = ViewBindings.findChildViewById(rootView, id);
      if (fivText == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new FormInputViewTextBinding((LinearLayout) rootView, fivText);
    }
    // id here is always fiv_text's ID, the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
