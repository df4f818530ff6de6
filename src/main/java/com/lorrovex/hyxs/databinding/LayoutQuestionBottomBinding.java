/*
 * Binds the layout_question_bottom resource: the inflate methods build the tree and pass its root
 * to bind, which finds the single TextView tvPoerry by id and wraps it with the root LinearLayout.
 * The lookup must succeed before an instance exists, so the field is never null.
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

public final class LayoutQuestionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPoerry;

  private LayoutQuestionBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPoerry) {
    this.rootView = rootView;
    this.tvPoerry = tvPoerry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_question_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_poerry;
      TextView tvPoerry = ViewBindings.findChildViewById(rootView, id);
      if (tvPoerry == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutQuestionBottomBinding((LinearLayout) rootView, tvPoerry);
    }
    // Reached only when the tv_poerry lookup returned null, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
