/*
 * Wraps an inflated item_health_archives layout and holds its LinearLayout root, one ImageView and
 * two TextViews as final fields, so callers can reach the children without looking them up again.
 * Both inflate overloads end in bind. bind searches the root for each child id in a fixed order
 * and either returns a fully filled instance or throws, naming the first id it could not find.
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

public final class ItemHealthArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHealth;

  @NonNull
  public final TextView tvHealthContent;

  @NonNull
  public final TextView tvHealthTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the three
   * children is null.
   */
  private ItemHealthArchivesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHealth,
      @NonNull TextView tvHealthContent, @NonNull TextView tvHealthTitle) {
    this.rootView = rootView;
    this.ivHealth = ivHealth;
    this.tvHealthContent = tvHealthContent;
    this.tvHealthTitle = tvHealthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is inflated detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so inflate returns the new root rather than the parent.
    // Attaching happens only on the next line when requested, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_health_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthArchivesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHealth;
      ImageView ivHealth = ViewBindings.findChildViewById(rootView, id);
      if (ivHealth == null) {
        break missingId;
      }

      id = R.id.tvHealthContent;
      TextView tvHealthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthContent == null) {
        break missingId;
      }

      id = R.id.tvHealthTitle;
      TextView tvHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ItemHealthArchivesBinding((LinearLayout) rootView, ivHealth, tvHealthContent,
          tvHealthTitle);
    }
    // Reached only through a break, so id holds the resource of the lookup that returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
