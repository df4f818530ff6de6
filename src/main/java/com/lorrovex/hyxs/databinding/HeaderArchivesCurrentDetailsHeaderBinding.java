package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the layout {@code header_archives_current_details_header.xml}.
 * <p>
 * This class can be used to reference the views defined in the layout with type safety:
 * use {@link #ivAvatar} when you need to modify the ImageView
 * instance at runtime, and use {@link #tvGrade} when you need to modify the TextView
 * instance at runtime, and use {@link #tvName} when you need to modify the TextView
 * instance at runtime, and use {@link #tvOptHealthDate} when you need to modify the TextView
 * instance at runtime, and use {@link #tvOptUser} when you need to modify the TextView
 * instance at runtime.
 */
public final class HeaderArchivesCurrentDetailsHeaderBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so any other root type fails with ClassCastException
   * before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other view fields, this is set only through bind and is never null afterwards.
   */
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

  private HeaderArchivesCurrentDetailsHeaderBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderArchivesCurrentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no parent layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderArchivesCurrentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the returned View is the layout root that bind
    // expects. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.header_archives_current_details_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderArchivesCurrentDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The first id whose view is absent ends the block, and later views are not looked up.
    missingId: {
      id = R.id.ivAvatar;
      // The result type is inferred from the local variable, so a view of another class under this
      // id throws ClassCastException here.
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

      return new HeaderArchivesCurrentDetailsHeaderBinding((RelativeLayout) rootView, ivAvatar,
          tvGrade, tvName, tvOptHealthDate, tvOptUser);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
