/*
 * Binds the item_fund_record layout, keeping its LinearLayout root plus one ImageView and six
 * TextViews. inflate builds the tree, optionally adds it to the parent, then calls bind. bind
 * looks up each child by id, from ivStudent through tvUserCardId, and throws a
 * NullPointerException carrying the resource name of the first absent view. No instance is made
 * unless all seven children exist.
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

public final class ItemFundRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final TextView tvBankId;

  @NonNull
  public final TextView tvIsSign;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserCardId;

  /**
   * Private; bind is the only caller, and it calls this only after every view has been found.
   */
  private ItemFundRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStudent,
      @NonNull TextView tvBankId, @NonNull TextView tvIsSign, @NonNull TextView tvStudentName,
      @NonNull TextView tvTime, @NonNull TextView tvUser, @NonNull TextView tvUserCardId) {
    this.rootView = rootView;
    this.ivStudent = ivStudent;
    this.tvBankId = tvBankId;
    this.tvIsSign = tvIsSign;
    this.tvStudentName = tvStudentName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
    this.tvUserCardId = tvUserCardId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so whether or not attachToParent is set, bind
    // receives the same unattached-or-attached root object.
    View root = inflater.inflate(R.layout.item_fund_record, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Suppose a layout lacks tvTime but holds the four views checked before it. Those four lookups
    // succeed, id is left at R.id.tvTime, and the exception names that resource.
    missingId: {
      id = R.id.ivStudent;
      ImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.tvBankId;
      TextView tvBankId = ViewBindings.findChildViewById(rootView, id);
      if (tvBankId == null) {
        break missingId;
      }

      id = R.id.tvIsSign;
      TextView tvIsSign = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSign == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvUserCardId;
      TextView tvUserCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCardId == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since it is the view passed in.
      return new ItemFundRecordBinding((LinearLayout) rootView, ivStudent, tvBankId, tvIsSign,
          tvStudentName, tvTime, tvUser, tvUserCardId);
    }
    // Runs only after a break; the successful path has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
