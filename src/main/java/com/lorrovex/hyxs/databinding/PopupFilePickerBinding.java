/*
 * Binds the popup_file_picker layout to typed final fields. The root is a LinearLayout holding a
 * SmartRefreshLayout, a back ImageView, a RecyclerView, a select TextView, an AppCompatTextView
 * title and a title LinearLayout. inflate creates the view tree and passes it to bind. bind looks
 * up the six child IDs in a fixed order and only then calls the constructor, so every field of a
 * constructed holder refers to a view of its declared type.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PopupFilePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseSrlMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout vTitleView;

  private PopupFilePickerBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout baseSrlMain, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvMain, @NonNull TextView tvSelect,
      @NonNull AppCompatTextView tvTitle, @NonNull LinearLayout vTitleView) {
    this.rootView = rootView;
    this.baseSrlMain = baseSrlMain;
    this.ivBack = ivBack;
    this.rvMain = rvMain;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.vTitleView = vTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_width and layout_height into
    // layout params; the caller must supply suitable params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the new root; the optional addView
    // below attaches it afterwards.
    View view = inflater.inflate(R.layout.popup_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PopupFilePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseSrlMain;
      // The result type of findChildViewById is inferred from the declared variable. A view that
      // has this ID but a different class therefore fails with ClassCastException at this
      // assignment rather than producing null.
      SmartRefreshLayout baseSrlMain = ViewBindings.findChildViewById(rootView, id);
      if (baseSrlMain == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The declared type is AppCompatTextView, so the view with ID tvTitle must be that class or
      // a subclass; a plain TextView under this ID would fail the cast.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTitleView;
      LinearLayout vTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vTitleView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root passed in must be a LinearLayout.
      return new PopupFilePickerBinding((LinearLayout) rootView, baseSrlMain, ivBack, rvMain,
          tvSelect, tvTitle, vTitleView);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
