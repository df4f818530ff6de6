/*
 * Holds direct references to the LinearLayout root of item_health_archives_current_add and to its
 * ImageView, RecyclerView and TextView children. The inflate overloads create the layout and pass
 * it to bind. bind resolves the three child ids in turn and stops at the first one that is absent,
 * throwing with its resource name; otherwise it builds a binding whose fields are all non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemHealthArchivesCurrentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  /**
   * Only located here; no adapter or layout manager is set on it in this class, so callers must
   * attach those before it can show items.
   */
  @NonNull
  public final RecyclerView rvTableField;

  @NonNull
  public final TextView tvGroupName;

  private ItemHealthArchivesCurrentAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupIcon, @NonNull RecyclerView rvTableField,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.rvTableField = rvTableField;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthArchivesCurrentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthArchivesCurrentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. The returned root is therefore always the inflated layout, even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_archives_current_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthArchivesCurrentAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set. For example, if rvTableField
    // is absent, ivGroupIcon has already been found, and the message names rvTableField.
    missingId: {
      id = R.id.ivGroupIcon;
      ImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.rvTableField;
      RecyclerView rvTableField = ViewBindings.findChildViewById(rootView, id);
      if (rvTableField == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; getRoot later returns it with
      // that type.
      return new ItemHealthArchivesCurrentAddBinding((LinearLayout) rootView, ivGroupIcon,
          rvTableField, tvGroupName);
    }
    // Runs only after a break, so the exception names exactly one missing child, never a list of
    // all absent views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
