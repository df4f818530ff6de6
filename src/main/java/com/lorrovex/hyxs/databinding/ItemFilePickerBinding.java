/*
 * Inflates or wraps the item_file_picker layout and exposes its LinearLayout root, two ImageViews
 * and two TextViews as final fields set once in the private constructor. Callers can call inflate,
 * which creates the tree and passes it to bind, or they can call bind on a tree they already have.
 * bind looks up all four children in declaration order and fails on the first one that is absent.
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

public final class ItemFilePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileSelect;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFilename;

  private ItemFilePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileSelect,
      @NonNull ImageView ivFileType, @NonNull TextView tvContent, @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.ivFileSelect = ivFileSelect;
    this.ivFileType = ivFileType;
    this.tvContent = tvContent;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_picker, parent, false);
    // addView is called on parent, so parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilePickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivFileSelect;
      ImageView ivFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFileSelect == null) {
        break missingId;
      }

      id = R.id.ivFileType;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      return new ItemFilePickerBinding((LinearLayout) rootView, ivFileSelect, ivFileType, tvContent,
          tvFilename);
    }
    // Example: if ivFileSelect, ivFileType and tvContent are found but tvFilename is not, id was
    // last set to the tvFilename id and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
