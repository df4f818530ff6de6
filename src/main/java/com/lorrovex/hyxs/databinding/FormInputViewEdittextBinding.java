/*
 * Inflates form_input_view_edittext and binds its single required EditText beneath a LinearLayout
 * root, failing fast with the resource name if that child is absent.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FormInputViewEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fivEditText;

  private FormInputViewEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fivEditText) {
    this.rootView = rootView;
    this.fivEditText = fivEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputViewEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputViewEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive the root's layout params from it
    // without attaching; attaching is done by hand below.
    View root = inflater.inflate(R.layout.form_input_view_edittext, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputViewEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    missingId: {
      id = R.id.fiv_editText;
      EditText fivEditText = ViewBindings.findChildViewById(rootView, id);
      if (fivEditText == null) {
        break missingId;
      }

      // Only a LinearLayout root can be cast here; any other root type throws ClassCastException.
      return new FormInputViewEdittextBinding((LinearLayout) rootView, fivEditText);
    }
    // Reached only when the lookup above broke out, so id here is always fiv_editText's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
