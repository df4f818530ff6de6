/*
 * Binds the item_text layout, a LinearLayout root with one TextView, to a typed reference through
 * the shared inflate-then-bind path.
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

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTxt;

  private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textTxt) {
    this.rootView = rootView;
    this.textTxt = textTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns the layout root for bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // With one required view the check is inline instead of a labeled block: a missing text_txt
    // throws at once with its resource name, and the cast below needs a LinearLayout root.
    TextView textTxt = ViewBindings.findChildViewById(rootView, R.id.text_txt);
    if (textTxt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_txt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTextBinding((LinearLayout) rootView, textTxt);
  }
}
