/*
 * Inflates form_input_view_textview and binds its two required children, a TextView and an
 * ImageView, beneath a LinearLayout root. Lookup runs in a fixed order, and the first absent ID is
 * named in a NullPointerException.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FormInputViewTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fivTextView;

  @NonNull
  public final ImageView fivTextViewRightIcon;

  private FormInputViewTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fivTextView, @NonNull ImageView fivTextViewRightIcon) {
    this.rootView = rootView;
    this.fivTextView = fivTextView;
    this.fivTextViewRightIcon = fivTextViewRightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputViewTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputViewTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, passed with false, supplies the root's layout params; the inflater does not
    // attach, which is left to the check below.
    View root = inflater.inflate(R.layout.form_input_view_textview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputViewTextviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // fiv_text_view is tried before fiv_text_view_right_icon, so if both are absent the text
    // view's ID is reported.
    missingId: {
      id = R.id.fiv_text_view;
      TextView fivTextView = ViewBindings.findChildViewById(rootView, id);
      if (fivTextView == null) {
        break missingId;
      }

      id = R.id.fiv_text_view_right_icon;
      ImageView fivTextViewRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (fivTextViewRightIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FormInputViewTextviewBinding((LinearLayout) rootView, fivTextView,
          fivTextViewRightIcon);
    }
    // A missing fiv_text_view_right_icon gives a message ending in ":id/fiv_text_view_right_icon",
    // the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
