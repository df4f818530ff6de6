/*
 * Binds the popup_dynamic_comment layout, which has an EditText, a TextView and a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind finds both children and builds the
 * holder, or throws naming the first child it could not find.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class PopupDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvSubmitComment;

  /**
   * Only bind calls this, after it has confirmed both views exist, so no argument can be null
   * here.
   */
  private PopupDynamicCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull TextView tvSubmitComment) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.tvSubmitComment = tvSubmitComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDynamicCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Unlike snake_case ids, etComment and tvSubmitComment are used exactly as written in the
    // layout ids. If etComment is missing, id still holds R.id.etComment when the break happens,
    // and tvSubmitComment is never looked up.
    missingId: {
      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tvSubmitComment;
      TextView tvSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitComment == null) {
        break missingId;
      }

      return new PopupDynamicCommentBinding((LinearLayout) rootView, etComment, tvSubmitComment);
    }
    // This runs only after a break, and getResourceName turns the stored id into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
