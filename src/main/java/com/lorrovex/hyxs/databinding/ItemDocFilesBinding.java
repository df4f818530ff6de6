/*
 * Binds the item_doc_files layout, an ImageView and a TextView under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which returns the binding only when both views are found
 * and throws otherwise.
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
 * The two view fields are fixed at construction, and only bind creates instances.
 */
public final class ItemDocFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvFilename;

  private ItemDocFilesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFile,
      @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.ivFile = ivFile;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off here so the returned view is the item root, not parent; addView below
    // does the attaching when asked for.
    View root = inflater.inflate(R.layout.item_doc_files, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocFilesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // ivFile is checked before tvFilename, so if both are missing the exception names ivFile.
    missingId: {
      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      // The root is cast after both lookups. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ItemDocFilesBinding((LinearLayout) rootView, ivFile, tvFilename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
