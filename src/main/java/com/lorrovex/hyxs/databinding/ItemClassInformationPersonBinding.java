/*
 * Holds typed references to the six child views of one person row layout, whose root is a
 * LinearLayout. An instance comes from inflating that layout or from wrapping a root view that
 * already exists. Both inflate overloads end in bind. bind finds each child by id in field order
 * and throws on the first one it cannot find, so the private constructor only ever receives
 * non-null views and every public field is set.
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

public final class ItemClassInformationPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCallTelephone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTelephone;

  /**
   * Private, so every instance passes through bind's lookups and null checks first.
   */
  private ItemClassInformationPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCallTelephone, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvSubject, @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCallTelephone = ivCallTelephone;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSubject = tvSubject;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassInformationPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassInformationPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but the inflater is never asked
    // to attach: doing so would return the parent instead of the item root, and bind would then
    // search the wrong view. When attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_class_information_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassInformationPersonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first child that was not
    // found. For example, with both tvName and tvTelephone absent, the tvName check runs first and
    // the message names tvName.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCallTelephone;
      ImageView ivCallTelephone = ViewBindings.findChildViewById(rootView, id);
      if (ivCallTelephone == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTelephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemClassInformationPersonBinding((LinearLayout) rootView, ivAvatar,
          ivCallTelephone, tvName, tvPosition, tvSubject, tvTelephone);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
