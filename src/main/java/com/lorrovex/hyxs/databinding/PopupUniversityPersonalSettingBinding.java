/*
 * Maps the popup_university_personal_setting layout onto typed fields. inflate builds the view
 * tree and passes it to bind, which finds a RecyclerView and a SpinKitView by ID and stores them
 * beside the root LinearLayout. Callers then read the public final fields instead of searching the
 * tree again.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

public final class PopupUniversityPersonalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SpinKitView skvLoading;

  private PopupUniversityPersonalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMain, @NonNull SpinKitView skvLoading) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.skvLoading = skvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUniversityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUniversityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only for the root's layout
    // parameters. Attaching happens on the next lines, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_university_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUniversityPersonalSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being checked at each step, so after a break it names the first view that
    // was not found. For example, a layout that has rvMain but lacks skvLoading reports
    // skvLoading.
    missingId: {
      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.skvLoading;
      SpinKitView skvLoading = ViewBindings.findChildViewById(rootView, id);
      if (skvLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, rather than
      // the missing-ID error below.
      return new PopupUniversityPersonalSettingBinding((LinearLayout) rootView, rvMain, skvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
