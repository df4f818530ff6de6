/*
 * Gives typed access to the activity_student_register_web layout: a TextView and a FrameLayout
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind looks up
 * tv_start_to_register_area, then v_web_view, and returns a binding only if both are found. The
 * FrameLayout is bound as a plain container; nothing here puts a view inside it.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityStudentRegisterWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartToRegisterArea;

  @NonNull
  public final FrameLayout vWebView;

  private ActivityStudentRegisterWebBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStartToRegisterArea, @NonNull FrameLayout vWebView) {
    this.rootView = rootView;
    this.tvStartToRegisterArea = tvStartToRegisterArea;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentRegisterWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentRegisterWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is always the inflated root because attachToRoot is false; attaching to
    // parent is done separately.
    View root = inflater.inflate(R.layout.activity_student_register_web, parent, false);
    // Calls addView on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentRegisterWebBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.tv_start_to_register_area;
      TextView tvStartToRegisterArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStartToRegisterArea == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a missing v_web_view, with the TextView present,
      // is reported under its own name.
      id = R.id.v_web_view;
      FrameLayout vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      // Both required children were found; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityStudentRegisterWebBinding((LinearLayout) rootView, tvStartToRegisterArea,
          vWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
