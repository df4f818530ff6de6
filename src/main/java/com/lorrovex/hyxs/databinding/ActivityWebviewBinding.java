/*
 * Binds the activity_webview layout, whose only bound view is its root LinearLayout; that view is
 * exposed both through getRoot and as vWebView. The inflate overloads load the layout and pass the
 * root to bind, which does no child lookups.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so anything added to it is added to the layout's root.
   */
  @NonNull
  public final LinearLayout vWebView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vWebView) {
    this.rootView = rootView;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Checked explicitly because this bind has no lookup that would otherwise fail on a null root;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout vWebView = (LinearLayout) rootView;

    return new ActivityWebviewBinding((LinearLayout) rootView, vWebView);
  }
}
