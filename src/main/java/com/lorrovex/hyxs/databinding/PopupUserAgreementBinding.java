/*
 * Maps the popup_user_agreement layout onto seven typed views: an ImageView, a MagicIndicator, a
 * PackSignView, two TextViews, a LinearLayout and a ViewPager2. inflate builds the tree and hands
 * it to bind, which resolves every view by ID and wraps them with the root LinearLayout. The
 * binding is created once per inflated tree, and callers use its public final fields to reach the
 * views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.signature.PackSignView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PopupUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final PackSignView packSign;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final LinearLayout vSign;

  @NonNull
  public final ViewPager2 vWebContainer;

  private PopupUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull MagicIndicator miTab,
      @NonNull PackSignView packSign, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull LinearLayout vSign, @NonNull ViewPager2 vWebContainer) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.miTab = miTab;
    this.packSign = packSign;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.vSign = vSign;
    this.vWebContainer = vWebContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.popup_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Resource IDs here are snake_case while fields are camelCase. Each step maps one to the
      // other, e.g. R.id.tv_confirm becomes tvConfirm. A rename must update both the layout ID and
      // this lookup.
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.mi_tab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.pack_sign;
      PackSignView packSign = ViewBindings.findChildViewById(rootView, id);
      if (packSign == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_sign;
      LinearLayout vSign = ViewBindings.findChildViewById(rootView, id);
      if (vSign == null) {
        break missingId;
      }

      // Last of seven lookups. Reaching the return below means every view was found, so no field
      // of the binding is null.
      id = R.id.v_web_container;
      ViewPager2 vWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (vWebContainer == null) {
        break missingId;
      }

      // tvCancel and tvConfirm are both TextViews, so swapping their positions here would compile
      // but wire each field to the wrong view. The root cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new PopupUserAgreementBinding((LinearLayout) rootView, ivRefresh, miTab, packSign,
          tvCancel, tvConfirm, vSign, vWebContainer);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly one view, the
    // first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
