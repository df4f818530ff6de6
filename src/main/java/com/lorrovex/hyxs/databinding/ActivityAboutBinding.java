/*
 * Wraps the inflated activity_about layout, a LinearLayout root holding one required TextView, in
 * an object with typed fields. Callers can inflate through either inflate method, and both end in
 * bind, or they can call bind on a view they already have. bind looks up each required child and
 * throws if one is absent.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityAboutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAppName;

  private ActivityAboutBinding(LinearLayout rootView, TextView tvAppName) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
