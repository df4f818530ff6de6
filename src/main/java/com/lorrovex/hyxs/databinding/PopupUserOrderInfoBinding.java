/*
 * Maps the popup_user_order_info layout onto typed fields for an ImageView and two TextViews under
 * a root LinearLayout. inflate produces the tree, bind resolves the three views by ID, and the
 * private constructor stores them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class PopupUserOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAlertText;

  @NonNull
  public final TextView tvToHyxFunctionService;

  private PopupUserOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAlertText, @NonNull TextView tvToHyxFunctionService) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAlertText = tvAlertText;
    this.tvToHyxFunctionService = tvToHyxFunctionService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, so bind receives the right tree. attachToParent true then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_user_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks ivClose, then tvAlertText, then tvToHyxFunctionService. A null result leaves that ID
    // in id and jumps past the return to the exception.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAlertText;
      TextView tvAlertText = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertText == null) {
        break missingId;
      }

      id = R.id.tvToHyxFunctionService;
      TextView tvToHyxFunctionService = ViewBindings.findChildViewById(rootView, id);
      if (tvToHyxFunctionService == null) {
        break missingId;
      }

      // tvAlertText and tvToHyxFunctionService share a type, so their argument order must match
      // the constructor's parameters. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new PopupUserOrderInfoBinding((LinearLayout) rootView, ivClose, tvAlertText,
          tvToHyxFunctionService);
    }
    // Converts the leftover numeric ID to its resource name so the NullPointerException identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
