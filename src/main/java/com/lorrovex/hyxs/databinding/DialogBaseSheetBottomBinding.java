/*
 * Binds layout dialog_base_sheet_bottom, a LinearLayout root with a RecyclerView, a SpinKit
 * loading indicator and two TextViews, and exposes them as final fields. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds each child by its snake_case id in a
 * fixed order and throws with the name of the first one missing.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

public final class DialogBaseSheetBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * A SpinKitView from the SpinKit library, found under id skv_loading.
   */
  @NonNull
  public final SpinKitView skvLoading;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogBaseSheetBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMain, @NonNull SpinKitView skvLoading, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.skvLoading = skvLoading;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, not parent; attaching is done just below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_base_sheet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseSheetBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is rv_main, skv_loading, tv_subtitle, tv_title; a break at any step leaves id on that
    // view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.skv_loading;
      SpinKitView skvLoading = ViewBindings.findChildViewById(rootView, id);
      if (skvLoading == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all four lookups return non-null, so the non-null fields hold; the cast
      // requires a LinearLayout root.
      return new DialogBaseSheetBottomBinding((LinearLayout) rootView, rvMain, skvLoading,
          tvSubtitle, tvTitle);
    }
    // Example: a layout lacking only tv_subtitle passes rv_main and skv_loading, breaks with id as
    // R.id.tv_subtitle, and the message ends with a name of the form package:id/tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
