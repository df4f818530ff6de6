/*
 * Binds the item_xinput layout, whose LinearLayout root must contain a MixInputView with id
 * item_xinput. inflate creates the views and bind checks for that child, throwing a
 * NullPointerException with its resource name if it is absent.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.MixInputView;

public final class ItemXinputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MixInputView itemXinput;

  private ItemXinputBinding(@NonNull LinearLayout rootView, @NonNull MixInputView itemXinput) {
    this.rootView = rootView;
    this.itemXinput = itemXinput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_xinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXinputBinding bind(@NonNull View rootView) {
    // With a single lookup, id names item_xinput whenever the exception path is reached.
    int id;
    missingId: {
      id = R.id.item_xinput;
      MixInputView itemXinput = ViewBindings.findChildViewById(rootView, id);
      if (itemXinput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemXinputBinding((LinearLayout) rootView, itemXinput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
