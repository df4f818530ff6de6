/*
 * Holds typed references into the activity_add_dynamic layout: an EditText, a SelectImageView from
 * the app's widget package and a TextView, all under a LinearLayout root. Both inflate overloads
 * funnel into bind. bind looks up the three children in a fixed order and builds the object only
 * when all are present; otherwise it throws, naming the first missing id.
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
import com.lorrovex.hyxs.widget.recycler.SelectImageView;

public final class ActivityAddDynamicBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etDynamicContent;

  public final SelectImageView sivMain;

  public final TextView tvAddDynamic;

  private ActivityAddDynamicBinding(LinearLayout rootView, EditText etDynamicContent,
      SelectImageView sivMain, TextView tvAddDynamic) {
    this.rootView = rootView;
    this.etDynamicContent = etDynamicContent;
    this.sivMain = sivMain;
    this.tvAddDynamic = tvAddDynamic;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddDynamicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params can be sized; attaching is done by hand below, so
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddDynamicBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_dynamic_content;
      EditText etDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (etDynamicContent == null) {
        break missingId;
      }

      id = R.id.siv_main;
      SelectImageView sivMain = ViewBindings.findChildViewById(rootView, id);
      if (sivMain == null) {
        break missingId;
      }

      id = R.id.tv_add_dynamic;
      TextView tvAddDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDynamic == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a root of
      // the wrong type.
      return new ActivityAddDynamicBinding((LinearLayout) rootView, etDynamicContent, sivMain,
          tvAddDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
