/*
 * Ties the activity_bind layout, three EditTexts and a TextView under a LinearLayout root, to a
 * binding class with a final field per view. bind does the lookups in the order class, school,
 * student, submit and throws NullPointerException naming the first id it does not find. The
 * inflate methods build the tree and pass its root to bind.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityBindBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etBindClass;

  public final EditText etBindSchool;

  public final EditText etBindStudent;

  public final TextView tvBindSubmit;

  private ActivityBindBinding(LinearLayout rootView, EditText etBindClass, EditText etBindSchool,
      EditText etBindStudent, TextView tvBindSubmit) {
    this.rootView = rootView;
    this.etBindClass = etBindClass;
    this.etBindSchool = etBindSchool;
    this.etBindStudent = etBindStudent;
    this.tvBindSubmit = tvBindSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBindBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView can come from any inflate call, but the cast at the end needs it to be a
   * LinearLayout, and each child must match its declared type, or a ClassCastException replaces
   * the missing-view error.
   */
  public static ActivityBindBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_bind_class;
      EditText etBindClass = ViewBindings.findChildViewById(rootView, id);
      if (etBindClass == null) {
        break missingId;
      }

      id = R.id.et_bind_school;
      EditText etBindSchool = ViewBindings.findChildViewById(rootView, id);
      if (etBindSchool == null) {
        break missingId;
      }

      id = R.id.et_bind_student;
      EditText etBindStudent = ViewBindings.findChildViewById(rootView, id);
      if (etBindStudent == null) {
        break missingId;
      }

      id = R.id.tv_bind_submit;
      TextView tvBindSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSubmit == null) {
        break missingId;
      }

      return new ActivityBindBinding((LinearLayout) rootView, etBindClass, etBindSchool,
          etBindStudent, tvBindSubmit);
    }
    // Reached only through a break, so id holds the id of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
