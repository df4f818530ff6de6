/*
 * Binds the activity_online_service_add layout to an EditText, a SelectImageView and a TextView,
 * all below a LinearLayout root. inflate produces the tree, and bind resolves the three children
 * in order, returning the holder only when every one is present.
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
import com.lorrovex.hyxs.widget.recycler.SelectImageView;

public final class ActivityOnlineServiceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final SelectImageView sivMain;

  @NonNull
  public final TextView tvSubmit;

  private ActivityOnlineServiceAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull SelectImageView sivMain,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.sivMain = sivMain;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineServiceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineServiceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_service_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineServiceAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.et_input_content;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.siv_main;
      // findChildViewById is generic, so the result is assigned as SelectImageView without an
      // explicit cast. A view of another type under siv_main would fail with ClassCastException
      // here rather than return null.
      SelectImageView sivMain = ViewBindings.findChildViewById(rootView, id);
      if (sivMain == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityOnlineServiceAddBinding((LinearLayout) rootView, etInputContent, sivMain,
          tvSubmit);
    }
    // Example: if et_input_content is found and siv_main is not, id is R.id.siv_main here and
    // tv_submit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
