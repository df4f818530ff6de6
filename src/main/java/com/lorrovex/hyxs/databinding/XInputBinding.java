/*
 * Binds the x_input layout, a LinearLayout holding a title TextView, an EditText and the ImageView
 * xInputSjx, into one holder with a final field per view. Callers inflate through either overload
 * or call bind on an existing tree. bind resolves the three children by id and returns the holder
 * only when all of them are found; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the view {@code x_input.xml}.
 */
public final class XInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText xInputEdit;

  @NonNull
  public final ImageView xInputSjx;

  @NonNull
  public final TextView xInputTitle;

  private XInputBinding(@NonNull LinearLayout rootView, @NonNull EditText xInputEdit,
      @NonNull ImageView xInputSjx, @NonNull TextView xInputTitle) {
    this.rootView = rootView;
    this.xInputEdit = xInputEdit;
    this.xInputSjx = xInputSjx;
    this.xInputTitle = xInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes bind receive the layout's own root rather than the parent that an
    // attached inflate would return.
    View root = inflater.inflate(R.layout.x_input, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The search order is x_input_edit, x_input_sjx, x_input_title, which fixes the id the error
    // names when several are absent.
    missingId: {
      id = R.id.x_input_edit;
      EditText xInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (xInputEdit == null) {
        break missingId;
      }

      id = R.id.x_input_sjx;
      ImageView xInputSjx = ViewBindings.findChildViewById(rootView, id);
      if (xInputSjx == null) {
        break missingId;
      }

      id = R.id.x_input_title;
      TextView xInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (xInputTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type fails here.
      return new XInputBinding((LinearLayout) rootView, xInputEdit, xInputSjx, xInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
