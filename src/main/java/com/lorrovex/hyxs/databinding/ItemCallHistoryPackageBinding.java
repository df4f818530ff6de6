/*
 * Binds the item_call_history_package layout, whose ConstraintLayout root holds duration, price
 * and tv_rmb TextViews plus a LinearLayout for the price. vContainer is not looked up by id: bind
 * takes the root itself. As a result, vContainer and getRoot return the same object.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemCallHistoryPackageBinding implements ViewBinding {
  /**
   * The same ConstraintLayout instance that vContainer refers to.
   */
  private final ConstraintLayout rootView;

  public final TextView tvDuration;

  public final TextView tvPrice;

  public final TextView tvRmb;

  public final ConstraintLayout vContainer;

  public final LinearLayout vPrice;

  private ItemCallHistoryPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDuration, @NonNull TextView tvPrice, @NonNull TextView tvRmb,
      @NonNull ConstraintLayout vContainer, @NonNull LinearLayout vPrice) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
    this.tvRmb = tvRmb;
    this.vContainer = vContainer;
    this.vPrice = vPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the inflated root. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_call_history_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run duration, price, tv_rmb, then v_price. The root cast between them performs
    // no id check.
    missingId: {
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      // Uses the root as the container instead of doing a child lookup, so this step can never
      // break out of the block. It throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout vContainer = (ConstraintLayout) rootView;

      id = R.id.v_price;
      LinearLayout vPrice = ViewBindings.findChildViewById(rootView, id);
      if (vPrice == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as vContainer.
      return new ItemCallHistoryPackageBinding((ConstraintLayout) rootView, tvDuration, tvPrice,
          tvRmb, vContainer, vPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
