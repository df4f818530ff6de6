/*
 * Binds activity_app_search: an EditText, an ImageView, a RecyclerView and a LinearLayout, all
 * children of a LinearLayout root, kept as public final fields. Each instance is made by bind,
 * which the two inflate methods call after building the view tree. bind fails with a
 * NullPointerException naming the first id it cannot find, checked in the order et_search,
 * iv_back, rv_main, vSearchTitle.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityAppSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etSearch;

  public final ImageView ivBack;

  public final RecyclerView rvMain;

  public final LinearLayout vSearchTitle;

  private ActivityAppSearchBinding(LinearLayout rootView, EditText etSearch, ImageView ivBack,
      RecyclerView rvMain, LinearLayout vSearchTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvMain = rvMain;
    this.vSearchTitle = vSearchTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAppSearchBinding inflate(LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so it never
    // reaches addView.
    return inflate(inflater, null, false);
  }

  public static ActivityAppSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppSearchBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.vSearchTitle;
      LinearLayout vSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSearchTitle == null) {
        break missingId;
      }

      // The fields are set once here and are final, so the binding keeps pointing at these views
      // even if they later leave the tree.
      return new ActivityAppSearchBinding((LinearLayout) rootView, etSearch, ivBack, rvMain,
          vSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
