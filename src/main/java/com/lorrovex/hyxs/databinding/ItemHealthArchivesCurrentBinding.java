/*
 * Binds item_health_archives_current, a LinearLayout row with an ImageView and four TextViews,
 * into final public fields. inflate creates the layout, attaches it to a parent only if asked, and
 * then calls bind. bind checks the five children in declaration order and throws at the first
 * missing one. As a result, an instance exists only when every child was found.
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

public final class ItemHealthArchivesCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOptHealthDate;

  @NonNull
  public final TextView tvOptUser;

  /**
   * Private; the only caller is bind, which passes views it has already checked are non-null and a
   * root it has cast to LinearLayout.
   */
  private ItemHealthArchivesCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvGrade, @NonNull TextView tvName,
      @NonNull TextView tvOptHealthDate, @NonNull TextView tvOptUser) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvOptHealthDate = tvOptHealthDate;
    this.tvOptUser = tvOptUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthArchivesCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the row comes back detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthArchivesCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and calling addView separately keeps the return value as the
    // row root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_health_archives_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthArchivesCurrentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the five lookups can jump straight to the error path with break. For example, if
    // tvName is absent, ivAvatar and tvGrade have already been found but id now holds R.id.tvName,
    // so the message names that view and not the later ones.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOptHealthDate;
      TextView tvOptHealthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOptHealthDate == null) {
        break missingId;
      }

      id = R.id.tvOptUser;
      TextView tvOptUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOptUser == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with a ClassCastException if the layout's top-level
      // view is any other type.
      return new ItemHealthArchivesCurrentBinding((LinearLayout) rootView, ivAvatar, tvGrade,
          tvName, tvOptHealthDate, tvOptUser);
    }
    // Uses the resource name instead of the raw integer id, so the failure can be matched to the
    // layout's XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
