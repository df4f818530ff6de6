/*
 * Binds activity_launcher, whose root is a FrameLayout holding one required image view. inflate
 * passes the new tree to bind, which either returns a binding holding both views or throws, naming
 * the missing id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWelcomeImg;

  private ActivityLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivWelcomeImg) {
    this.rootView = rootView;
    this.ivWelcomeImg = ivWelcomeImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params fit parent's type. If
    // attachToParent is true, parent must not be null, because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id is snake_case while the field is camelCase. The error message uses the
      // resource name, so it shows iv_welcome_img rather than ivWelcomeImg.
      id = R.id.iv_welcome_img;
      ImageView ivWelcomeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeImg == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, not a LinearLayout as in the other
      // layouts.
      return new ActivityLauncherBinding((FrameLayout) rootView, ivWelcomeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
