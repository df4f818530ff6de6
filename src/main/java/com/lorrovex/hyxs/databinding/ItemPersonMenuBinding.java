/*
 * Holds typed references to the nine child views of item_person_menu under a LinearLayout root.
 * The children are three ImageViews, two TextViews, a nested LinearLayout and three plain Views.
 * inflate builds the tree and passes it to bind, which checks all nine IDs in declaration order
 * and returns a binding only if every one is present. A single missing view, even one of the plain
 * Views, makes bind throw, so the layout must keep all nine IDs.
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

/**
 * Instances cannot be repointed. To reach a different tree, call bind on that tree's root and use
 * the new instance.
 */
@SuppressWarnings("all")
public final class ItemPersonMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnable;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final ImageView ivMenuImage;

  @NonNull
  public final TextView tvMenuContent;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final LinearLayout vMenuContent;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies bind; no narrower type is
   * checked.
   */
  @NonNull
  public final View vMenuLine;

  @NonNull
  public final View vMenuMiniLine;

  @NonNull
  public final View vMenuMiniLineNotEnable;

  /**
   * Ten arguments: the root first, then the nine children in the order bind looks them up.
   */
  private ItemPersonMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnable,
      @NonNull ImageView ivMenuIcon, @NonNull ImageView ivMenuImage,
      @NonNull TextView tvMenuContent, @NonNull TextView tvMenuTitle,
      @NonNull LinearLayout vMenuContent, @NonNull View vMenuLine, @NonNull View vMenuMiniLine,
      @NonNull View vMenuMiniLineNotEnable) {
    this.rootView = rootView;
    this.ivEnable = ivEnable;
    this.ivMenuIcon = ivMenuIcon;
    this.ivMenuImage = ivMenuImage;
    this.tvMenuContent = tvMenuContent;
    this.tvMenuTitle = tvMenuTitle;
    this.vMenuContent = vMenuContent;
    this.vMenuLine = vMenuLine;
    this.vMenuMiniLine = vMenuMiniLine;
    this.vMenuMiniLineNotEnable = vMenuMiniLineNotEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachToParent only decides whether addView runs next.
    View root = inflater.inflate(R.layout.item_person_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With nine lookups, a missing vMenuLine, for example, means six views were found and
    // discarded and the last two are never searched.
    missingId: {
      id = R.id.ivEnable;
      ImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.ivMenuIcon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.ivMenuImage;
      ImageView ivMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.tvMenuContent;
      TextView tvMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuContent == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.vMenuContent;
      // Must resolve to a LinearLayout; any other view type here throws ClassCastException at this
      // assignment.
      LinearLayout vMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (vMenuContent == null) {
        break missingId;
      }

      id = R.id.vMenuLine;
      View vMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (vMenuLine == null) {
        break missingId;
      }

      id = R.id.vMenuMiniLine;
      View vMenuMiniLine = ViewBindings.findChildViewById(rootView, id);
      if (vMenuMiniLine == null) {
        break missingId;
      }

      id = R.id.vMenuMiniLineNotEnable;
      View vMenuMiniLineNotEnable = ViewBindings.findChildViewById(rootView, id);
      if (vMenuMiniLineNotEnable == null) {
        break missingId;
      }

      return new ItemPersonMenuBinding((LinearLayout) rootView, ivEnable, ivMenuIcon, ivMenuImage,
          tvMenuContent, tvMenuTitle, vMenuContent, vMenuLine, vMenuMiniLine, vMenuMiniLineNotEnable);
    }
    // Example: a missing vMenuMiniLine gives "Missing required view with ID: " followed by that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
