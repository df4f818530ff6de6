/*
 * Holds typed references to the popup_cardid_bind_school layout: two text entry fields and a
 * submit label inside a LinearLayout root. Both inflate overloads pass the new root to bind. bind
 * finds the three children in order and either wraps them or throws with the resource name of the
 * first missing id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class PopupCardidBindSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardid;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSubmit;

  private PopupCardidBindSchoolBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardid,
      @NonNull EditText etName, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCardid = etCardid;
    this.etName = etName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCardidBindSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; no container is supplied, so its root takes no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCardidBindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_cardid_bind_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static PopupCardidBindSchoolBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.et_cardid;
      EditText etCardid = ViewBindings.findChildViewById(rootView, id);
      if (etCardid == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // Reaching this lookup means both entry fields were found; a missing tv_submit leaves id
      // equal to it for the message below.
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new PopupCardidBindSchoolBinding((LinearLayout) rootView, etCardid, etName, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
