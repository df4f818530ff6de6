/*
 * Holds typed references to the six child views of one consume record row: an image and five
 * TextViews, under a LinearLayout root. Either inflate overload ends in bind. bind looks up each
 * id in field order, stops at the first one not found and throws with its resource name, so the
 * private constructor receives only non-null views.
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

public final class ItemConsumeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConsumeImage;

  @NonNull
  public final TextView tvConsumeAddress;

  @NonNull
  public final TextView tvConsumeBalance;

  @NonNull
  public final TextView tvConsumeDatetime;

  @NonNull
  public final TextView tvConsumeMoney;

  @NonNull
  public final TextView tvConsumeType;

  private ItemConsumeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConsumeImage, @NonNull TextView tvConsumeAddress,
      @NonNull TextView tvConsumeBalance, @NonNull TextView tvConsumeDatetime,
      @NonNull TextView tvConsumeMoney, @NonNull TextView tvConsumeType) {
    this.rootView = rootView;
    this.ivConsumeImage = ivConsumeImage;
    this.tvConsumeAddress = tvConsumeAddress;
    this.tvConsumeBalance = tvConsumeBalance;
    this.tvConsumeDatetime = tvConsumeDatetime;
    this.tvConsumeMoney = tvConsumeMoney;
    this.tvConsumeType = tvConsumeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is always false so the inflater returns the
    // row root for bind. Attaching is done afterwards through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consume_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failing id. For example, if
    // tvConsumeBalance and tvConsumeType are both absent, the third lookup breaks and the message
    // names tvConsumeBalance.
    missingId: {
      id = R.id.ivConsumeImage;
      ImageView ivConsumeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivConsumeImage == null) {
        break missingId;
      }

      id = R.id.tvConsumeAddress;
      TextView tvConsumeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeAddress == null) {
        break missingId;
      }

      id = R.id.tvConsumeBalance;
      TextView tvConsumeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeBalance == null) {
        break missingId;
      }

      id = R.id.tvConsumeDatetime;
      TextView tvConsumeDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeDatetime == null) {
        break missingId;
      }

      id = R.id.tvConsumeMoney;
      TextView tvConsumeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeMoney == null) {
        break missingId;
      }

      id = R.id.tvConsumeType;
      TextView tvConsumeType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeType == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; any other root throws ClassCastException.
      return new ItemConsumeRecordBinding((LinearLayout) rootView, ivConsumeImage,
          tvConsumeAddress, tvConsumeBalance, tvConsumeDatetime, tvConsumeMoney, tvConsumeType);
    }
    // Runs only after a break. It turns the failing int id into its full resource name, so the
    // exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
