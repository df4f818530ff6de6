/*
 * Wraps an inflated bottom-sheet dialog layout whose root is a FrameLayout, exposing that root and
 * three required descendants as public final fields. Both inflate overloads end in bind, the only
 * caller of the private constructor, so each binding is built only when all its views were found.
 * bind looks the children up in a fixed order and, at the first one not found, throws a
 * NullPointerException naming that view's resource id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.NotTouchCoordinatorLayout;

public final class NotTouchDesignBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root FrameLayout itself, the same object getRoot returns; bind sets it by casting rootView
   * rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NotTouchCoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final View touchOutside;

  private NotTouchDesignBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull NotTouchCoordinatorLayout coordinator,
      @NonNull FrameLayout designBottomSheet, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.container = container;
    this.coordinator = coordinator;
    this.designBottomSheet = designBottomSheet;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotTouchDesignBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotTouchDesignBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root with the parent's layout params;
    // attaching is done separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.not_touch_design_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotTouchDesignBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    FrameLayout container = (FrameLayout) rootView;

    // The FrameLayout cast above runs before any lookup, so a root of another type fails with
    // ClassCastException even if children are also missing; id is reassigned before each lookup so
    // that after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.coordinator;
      NotTouchCoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      return new NotTouchDesignBottomSheetDialogBinding((FrameLayout) rootView, container,
          coordinator, designBottomSheet, touchOutside);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
