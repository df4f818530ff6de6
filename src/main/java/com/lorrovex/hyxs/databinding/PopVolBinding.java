/*
 * Binds the pop_vol layout: a LinearLayout root with one required VerticalSeekBar whose id is vol.
 * inflate builds the tree and bind looks that child up, throwing NullPointerException with its
 * resource name if absent, or casting the root and returning the binding.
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
import com.lorrovex.hyxs.widget.VerticalSeekBar;

public final class PopVolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalSeekBar vol;

  private PopVolBinding(@NonNull LinearLayout rootView, @NonNull VerticalSeekBar vol) {
    this.rootView = rootView;
    this.vol = vol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_vol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There is only one lookup, yet the labeled block keeps the same failure path as the other
      // bindings; a miss here always yields a message naming vol.
      id = R.id.vol;
      VerticalSeekBar vol = ViewBindings.findChildViewById(rootView, id);
      if (vol == null) {
        break missingId;
      }

      // The cast follows the lookup, so a non-LinearLayout root fails with ClassCastException only
      // after vol was found.
      return new PopVolBinding((LinearLayout) rootView, vol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
