package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

/**
 * A view binding class for the layout {@code header_appeal_info.xml}.
 * <p>
 * This class can be used to reference the views defined in the layout with type safety:
 * use {@link #igvAppeal} when you need to modify the ImageGridView
 * instance at runtime, use {@link #tvMemo} when you need to modify the memo TextView
 * instance at runtime, use {@link #tvShowMoreAppeal} when you need to modify the showMoreAppeal TextView
 * instance at runtime, and use {@link #tvState} when you need to modify the state TextView
 * instance at runtime, and use {@link #tvTime} when you need to modify the time TextView
 * instance at runtime.
 */
public final class HeaderAppealInfoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts it to FrameLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ImageGridView instance at runtime.
   * <p>
   * Original ID: igvAppeal.
   */
  @NonNull
  public final ImageGridView igvAppeal;

  /**
   * The memo TextView instance at runtime.
   * <p>
   * Original ID: tvMemo.
   */
  @NonNull
  public final TextView tvMemo;

  /**
   * The showMoreAppeal TextView instance at runtime.
   * <p>
   * Original ID: tvShowMoreAppeal.
   */
  @NonNull
  public final TextView tvShowMoreAppeal;

  /**
   * The state TextView instance at runtime.
   * <p>
   * Original ID: tvState.
   */
  @NonNull
  public final TextView tvState;

  /**
   * The time TextView instance at runtime.
   * <p>
   * Original ID: tvTime.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Private so instances come only from bind, which guarantees every field is non-null.
   */
  private HeaderAppealInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageGridView igvAppeal, @NonNull TextView tvMemo,
      @NonNull TextView tvShowMoreAppeal, @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.igvAppeal = igvAppeal;
    this.tvMemo = tvMemo;
    this.tvShowMoreAppeal = tvShowMoreAppeal;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAppealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAppealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it. Attaching is
    // done below so that bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.header_appeal_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAppealInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one is reported.
    missingId: {
      id = R.id.igvAppeal;
      // findChildViewById searches the children of rootView, never rootView itself. A root that is
      // not a ViewGroup makes every lookup return null.
      ImageGridView igvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (igvAppeal == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvShowMoreAppeal;
      TextView tvShowMoreAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreAppeal == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new HeaderAppealInfoBinding((FrameLayout) rootView, igvAppeal, tvMemo,
          tvShowMoreAppeal, tvState, tvTime);
    }
    // id holds the resource of the first view not found. For example, it is tvMemo when igvAppeal
    // was found but tvMemo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
