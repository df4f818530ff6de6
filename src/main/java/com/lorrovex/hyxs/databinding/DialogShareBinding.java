/*
 * Binds the dialog_share layout, whose root LinearLayout contains four clickable LinearLayout
 * rows: dialogShareLink, dialogShareOther, dialogShareQq and dialogShareWx. The inflate overloads
 * build the tree and pass it to bind. bind looks the rows up in that order and stores them in
 * final fields, so a caller can attach listeners without id lookups. The first missing row stops
 * the lookup and raises a NullPointerException with its resource name.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogShareLink;

  @NonNull
  public final LinearLayout dialogShareOther;

  @NonNull
  public final LinearLayout dialogShareQq;

  @NonNull
  public final LinearLayout dialogShareWx;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogShareLink,
      @NonNull LinearLayout dialogShareOther, @NonNull LinearLayout dialogShareQq,
      @NonNull LinearLayout dialogShareWx) {
    this.rootView = rootView;
    this.dialogShareLink = dialogShareLink;
    this.dialogShareOther = dialogShareOther;
    this.dialogShareQq = dialogShareQq;
    this.dialogShareWx = dialogShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent only shapes its
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id holding the row that was not found; only a full pass reaches the
    // constructor.
    missingId: {
      id = R.id.dialog_share_link;
      LinearLayout dialogShareLink = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareLink == null) {
        break missingId;
      }

      id = R.id.dialog_share_other;
      LinearLayout dialogShareOther = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareOther == null) {
        break missingId;
      }

      id = R.id.dialog_share_qq;
      LinearLayout dialogShareQq = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareQq == null) {
        break missingId;
      }

      id = R.id.dialog_share_wx;
      LinearLayout dialogShareWx = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareWx == null) {
        break missingId;
      }

      // Casts the root, which therefore must be a LinearLayout.
      return new DialogShareBinding((LinearLayout) rootView, dialogShareLink, dialogShareOther,
          dialogShareQq, dialogShareWx);
    }
    // Example: if dialog_share_qq is missing, link and other were found, id is
    // R.id.dialog_share_qq, the message ends in id/dialog_share_qq, and dialog_share_wx is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
