/*
 * Binds the order package item layout, an entry with a select icon and labels for name, amount,
 * currency and end time. The inflate overloads build the layout and hand its root to bind, which
 * looks up five children in order and fails on the first missing one. The root ConstraintLayout is
 * exposed twice, as rootView and as vContainer, so any change made through one field is seen
 * through the other.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemUniversityOrderPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final ConstraintLayout vContainer;

  private ItemUniversityOrderPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvEndTime, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvRmb, @NonNull ConstraintLayout vContainer) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvEndTime = tvEndTime;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRmb = tvRmb;
    this.vContainer = vContainer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversityOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversityOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the item root and not the parent. Attaching is done
    // below and works only with a non-null parent.
    View root = inflater.inflate(R.layout.item_university_order_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversityOrderPackageBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before the lookup so the error path can name it. For example, with
    // tv_name missing the block exits with id set to R.id.tv_name, and tv_rmb is never checked.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      // The container view is the root layout itself
      ConstraintLayout vContainer = (ConstraintLayout) rootView;

      // The lookups above search only beneath the root, so the container is taken by casting the
      // root rather than by an ID lookup. Both constructor arguments therefore refer to one
      // ConstraintLayout, and the cast throws if the root is some other type.
      return new ItemUniversityOrderPackageBinding((ConstraintLayout) rootView, ivSelect, tvEndTime,
          tvMoney, tvName, tvRmb, vContainer);
    }
    // Reached only through a break; id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
