/*
 * Binds the popup_e_card_fence layout, which has a RecyclerView and a TextView under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind resolves both children
 * and returns the holder, or throws naming whichever child it could not find first.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class PopupECardFenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView view itself is bound here. Its adapter and layout manager have to be set
   * up by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvFance;

  @NonNull
  public final TextView tvAddFence;

  private PopupECardFenceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFance,
      @NonNull TextView tvAddFence) {
    this.rootView = rootView;
    this.rvFance = rvFance;
    this.tvAddFence = tvAddFence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupECardFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupECardFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that parent's layout params without attaching it.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.popup_e_card_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupECardFenceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The RecyclerView is looked up under the id rv_fance, exactly as that id is declared. If it
    // is missing, id stays at R.id.rv_fance and tv_add_fence is never searched.
    missingId: {
      id = R.id.rv_fance;
      RecyclerView rvFance = ViewBindings.findChildViewById(rootView, id);
      if (rvFance == null) {
        break missingId;
      }

      id = R.id.tv_add_fence;
      TextView tvAddFence = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFence == null) {
        break missingId;
      }

      // The cast fixes getRoot's type, and it throws ClassCastException for a root that is not a
      // LinearLayout.
      return new PopupECardFenceBinding((LinearLayout) rootView, rvFance, tvAddFence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
