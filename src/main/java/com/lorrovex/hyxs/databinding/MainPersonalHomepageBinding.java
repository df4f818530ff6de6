/*
 * Binds the personal home page layout, a LinearLayout root holding the avatar, scan icon, list,
 * title view, user text fields and user header. inflate produces the view tree and then calls
 * bind, which finds each child by ID and constructs the binding only when none are missing. Every
 * reference is final and non-null once the binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class MainPersonalHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivScanQrCode;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * Typed as plain View, so any widget with this ID is accepted without a narrowing cast, and
   * callers get only View methods through this field.
   */
  @NonNull
  public final View tbCustomTitle;

  @NonNull
  public final TextView tvOrderLastDate;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final LinearLayout vUserHead;

  private MainPersonalHomepageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivScanQrCode, @NonNull RecyclerView rvMain, @NonNull View tbCustomTitle,
      @NonNull TextView tvOrderLastDate, @NonNull TextView tvUserId, @NonNull TextView tvUsername,
      @NonNull LinearLayout vUserHead) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivScanQrCode = ivScanQrCode;
    this.rvMain = rvMain;
    this.tbCustomTitle = tbCustomTitle;
    this.tvOrderLastDate = tvOrderLastDate;
    this.tvUserId = tvUserId;
    this.tvUsername = tvUsername;
    this.vUserHead = vUserHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPersonalHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPersonalHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve LayoutParams. Attachment waits for the check below, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.main_personal_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPersonalHomepageBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // The block exits early on the first missing child, leaving id set to that child's ID for the
    // error message after it.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivScanQrCode;
      ImageView ivScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrCode == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // This lookup can fail only when the ID is absent, not when the widget has an unexpected
      // type, because the result is stored as View.
      id = R.id.tbCustomTitle;
      View tbCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderLastDate;
      TextView tvOrderLastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLastDate == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.vUserHead;
      LinearLayout vUserHead = ViewBindings.findChildViewById(rootView, id);
      if (vUserHead == null) {
        break missingId;
      }

      // Reaching this point means all eight lookups succeeded. The cast to LinearLayout still
      // throws if the root has another type.
      return new MainPersonalHomepageBinding((LinearLayout) rootView, ivAvatar, ivScanQrCode,
          rvMain, tbCustomTitle, tvOrderLastDate, tvUserId, tvUsername, vUserHead);
    }
    // Only runs after a break. For example, a layout without the username text produces a message
    // ending in com.lorrovex.hyxs:id/tvUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
