package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the layout {@code header_empty.xml}.
 * <p>
 * This class can be used to reference the views defined in the layout with type safety:
 * use {@link #vHeader} when you need to modify the FrameLayout
 * instance at runtime.
 */
public final class HeaderEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The FrameLayout instance at runtime.
   * <p>
   * Original ID: vHeader.
   */
  @NonNull
  public final FrameLayout vHeader;

  /**
   * Both arguments are the same FrameLayout, the layout root.
   */
  private HeaderEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout vHeader) {
    this.rootView = rootView;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vHeader is the root itself and no child lookup is done. A root of any other class throws
    // ClassCastException here.
    FrameLayout vHeader = (FrameLayout) rootView;

    return new HeaderEmptyBinding((FrameLayout) rootView, vHeader);
  }
}
