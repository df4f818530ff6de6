/*
 * Binds the item_video_phone_device_list layout by inflating it, finding two ImageViews and two
 * TextViews among the LinearLayout root's children, and returning them as public final fields.
 * Both inflate overloads end in bind, which throws a NullPointerException naming the first id it
 * cannot find.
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

public final class ItemVideoPhoneDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as a TextView despite the iv prefix. bind assigns the lookup to this type, so the layout
   * must hold a TextView under R.id.ivDeviceName.
   */
  @NonNull
  public final TextView ivDeviceName;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final TextView tvDeviceState;

  private ItemVideoPhoneDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView ivDeviceName,
      @NonNull ImageView ivDeviceState, @NonNull TextView tvDeviceState) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDeviceName = ivDeviceName;
    this.ivDeviceState = ivDeviceState;
    this.tvDeviceState = tvDeviceState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPhoneDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPhoneDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters suited to parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_phone_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPhoneDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDeviceName;
      TextView ivDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceName == null) {
        break missingId;
      }

      id = R.id.ivDeviceState;
      ImageView ivDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceState == null) {
        break missingId;
      }

      id = R.id.tvDeviceState;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemVideoPhoneDeviceListBinding((LinearLayout) rootView, ivAvatar, ivDeviceName,
          ivDeviceState, tvDeviceState);
    }
    // id still holds the lookup that failed. For example, it is R.id.ivDeviceState if the first
    // two views were found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
