/*
 * Binds layout dialog_form_data_sheet_bottom, a LinearLayout root with a RecyclerView and three
 * TextViews, and exposes them as final fields. Its field names match DialogBaseSheetBottomBinding,
 * but the ids it looks up are camelCase (rvMain, tvTitle) rather than snake_case, so the two
 * layouts cannot be bound with each other's class. bind checks each id in order and throws naming
 * the first one missing.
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

import com.lorrovex.hyxs.R;

public final class DialogFormDataSheetBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * A TextView under id tvSelectSuccess; it is a fourth required view, with no counterpart in the
   * snake_case bottom sheet binding.
   */
  @NonNull
  public final TextView tvSelectSuccess;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogFormDataSheetBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMain, @NonNull TextView tvSelectSuccess,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.tvSelectSuccess = tvSelectSuccess;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormDataSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormDataSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_form_data_sheet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormDataSheetBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is rvMain, tvSelectSuccess, tvSubtitle, tvTitle, and each break leaves id on the view
    // that was not found.
    missingId: {
      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tvSelectSuccess;
      TextView tvSelectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSuccess == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException before a
      // binding exists.
      return new DialogFormDataSheetBottomBinding((LinearLayout) rootView, rvMain, tvSelectSuccess,
          tvSubtitle, tvTitle);
    }
    // Example: a layout using rv_main instead of rvMain fails at the first lookup, so the message
    // ends with a name of the form package:id/rvMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
