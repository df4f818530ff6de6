/*
 * Binds the item_bank_info layout, a LinearLayout root holding one ImageView and two TextViews,
 * which bind resolves by id and hands out as public final fields. Both inflate overloads end in
 * bind. A layout missing any of the three ids therefore fails at creation with a
 * NullPointerException naming that id.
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

public final class ItemBankInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivImage;

  public final TextView tvBankName;

  public final TextView tvCardId;

  private ItemBankInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvBankName, @NonNull TextView tvCardId) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBankName = tvBankName;
    this.tvCardId = tvCardId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind still receives the inflated root. Attaching, when
    // asked for, goes through addView below.
    View root = inflater.inflate(R.layout.item_bank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go image, bank name, then card id. The first one that returns null ends the
    // block with id still holding its value.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The cast requires the root element to be a
      // LinearLayout.
      return new ItemBankInfoBinding((LinearLayout) rootView, ivImage, tvBankName, tvCardId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
