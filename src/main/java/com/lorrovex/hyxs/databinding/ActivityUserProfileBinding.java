/*
 * Binds the twelve child views of the activity_user_profile layout to typed final fields on one
 * object; among them are a SpinKitView from the SpinKit library and several LinearLayout sections.
 * The inflate overloads load the layout and pass its root to bind, which can also wrap a root
 * inflated elsewhere. bind looks the views up by id in declaration order and builds the instance
 * only when every one of them exists. The first absent view ends the search and is reported by its
 * resource name in a NullPointerException. getRoot returns the LinearLayout at the top of the
 * layout, which is never one of the child fields.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SpinKitView skvLoading;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final LinearLayout vCall;

  @NonNull
  public final LinearLayout vDynamic;

  /**
   * Has its own id, separate from vDynamic, and bind looks up and requires both.
   */
  @NonNull
  public final LinearLayout vDynamicContainer;

  @NonNull
  public final LinearLayout vProfile;

  @NonNull
  public final LinearLayout vSendMessage;

  /**
   * Private; the only caller is bind, after all twelve lookups have succeeded.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull SpinKitView skvLoading, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvOrg, @NonNull TextView tvSchool, @NonNull TextView tvUserType,
      @NonNull LinearLayout vCall, @NonNull LinearLayout vDynamic,
      @NonNull LinearLayout vDynamicContainer, @NonNull LinearLayout vProfile,
      @NonNull LinearLayout vSendMessage) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.skvLoading = skvLoading;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvSchool = tvSchool;
    this.tvUserType = tvUserType;
    this.vCall = vCall;
    this.vDynamic = vDynamic;
    this.vDynamicContainer = vDynamicContainer;
    this.vProfile = vProfile;
    this.vSendMessage = vSendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because with true the inflater would return the parent instead of
    // this layout's root; addView below does any attaching, and a given parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    // A labeled block instead of nested ifs: each null check breaks out with id set to the view
    // just sought, so one exception path serves all twelve lookups.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.skv_loading;
      SpinKitView skvLoading = ViewBindings.findChildViewById(rootView, id);
      if (skvLoading == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.v_call;
      LinearLayout vCall = ViewBindings.findChildViewById(rootView, id);
      if (vCall == null) {
        break missingId;
      }

      id = R.id.v_dynamic;
      LinearLayout vDynamic = ViewBindings.findChildViewById(rootView, id);
      if (vDynamic == null) {
        break missingId;
      }

      id = R.id.v_dynamic_container;
      LinearLayout vDynamicContainer = ViewBindings.findChildViewById(rootView, id);
      if (vDynamicContainer == null) {
        break missingId;
      }

      id = R.id.v_profile;
      LinearLayout vProfile = ViewBindings.findChildViewById(rootView, id);
      if (vProfile == null) {
        break missingId;
      }

      id = R.id.v_send_message;
      LinearLayout vSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (vSendMessage == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast of rootView requires the layout
      // root to be a LinearLayout.
      return new ActivityUserProfileBinding((LinearLayout) rootView, ivAvatar, skvLoading, tvId,
          tvName, tvOrg, tvSchool, tvUserType, vCall, vDynamic, vDynamicContainer, vProfile,
          vSendMessage);
    }
    // If skv_loading is missing, for example, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
