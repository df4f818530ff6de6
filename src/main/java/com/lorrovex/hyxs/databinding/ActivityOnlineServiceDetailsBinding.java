/*
 * Binds the activity_online_service_details layout to six typed children of its LinearLayout root:
 * an EditText, an ImageView, a RecyclerView, a TextView and two LinearLayouts. Both inflate
 * overloads end in bind, which resolves the children in the order et_input_content, iv_select,
 * rv_main, tv_send, v_continue, v_reply and builds the holder only if all are found. The resulting
 * fields are final, so one binding keeps pointing at the same views for its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityOnlineServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final LinearLayout vContinue;

  @NonNull
  public final LinearLayout vReply;

  private ActivityOnlineServiceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull ImageView ivSelect,
      @NonNull RecyclerView rvMain, @NonNull TextView tvSend,
      @NonNull LinearLayout vContinue, @NonNull LinearLayout vReply) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.ivSelect = ivSelect;
    this.rvMain = rvMain;
    this.tvSend = tvSend;
    this.vContinue = vContinue;
    this.vReply = vReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false. When attachToParent is true, addView below attaches the
    // root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_online_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineServiceDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Example: a layout lacking both v_continue and v_reply reports only v_continue, since the
    // break on the first null stops the search before v_reply is looked up.
    missingId: {
      id = R.id.et_input_content;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_continue;
      LinearLayout vContinue = ViewBindings.findChildViewById(rootView, id);
      if (vContinue == null) {
        break missingId;
      }

      id = R.id.v_reply;
      LinearLayout vReply = ViewBindings.findChildViewById(rootView, id);
      if (vReply == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all six lookups, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityOnlineServiceDetailsBinding((LinearLayout) rootView, etInputContent,
          ivSelect, rvMain, tvSend, vContinue, vReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
