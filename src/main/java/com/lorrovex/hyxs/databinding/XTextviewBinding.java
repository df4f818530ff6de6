/*
 * Binds the x_textview layout, a LinearLayout around a single TextView, into a holder that exposes
 * that TextView as xTextviewTv. Either inflate overload creates the tree and calls bind. bind
 * looks up the one child by id and throws a NullPointerException carrying its resource name if it
 * is absent.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the view {@code x_textview.xml}.
 */
public final class XTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xTextviewTv;

  private XTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView xTextviewTv) {
    this.rootView = rootView;
    this.xTextviewTv = xTextviewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root, which bind
    // expects, and not the parent.
    View root = inflater.inflate(R.layout.x_textview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XTextviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view when it is missing.
    int id;
    missingId: {
      id = R.id.x_textview_tv;
      TextView xTextviewTv = ViewBindings.findChildViewById(rootView, id);
      if (xTextviewTv == null) {
        break missingId;
      }

      return new XTextviewBinding((LinearLayout) rootView, xTextviewTv);
    }
    // id still holds x_textview_tv, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
