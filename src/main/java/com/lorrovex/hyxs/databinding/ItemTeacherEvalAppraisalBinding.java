/*
 * Binds the item_teacher_eval_appraisal layout to typed view references: an EditText, three
 * TextViews and two inner LinearLayouts under a LinearLayout root. Both inflate overloads end in
 * bind, which can also take a root inflated elsewhere. bind looks up the six views in a fixed
 * order and throws on the first one missing, so any instance it returns holds every view.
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

public final class ItemTeacherEvalAppraisalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAns;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumRange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vAns;

  @NonNull
  public final LinearLayout vNum;

  private ItemTeacherEvalAppraisalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAns, @NonNull TextView tvNum, @NonNull TextView tvNumRange,
      @NonNull TextView tvTitle, @NonNull LinearLayout vAns, @NonNull LinearLayout vNum) {
    this.rootView = rootView;
    this.etAns = etAns;
    this.tvNum = tvNum;
    this.tvNumRange = tvNumRange;
    this.tvTitle = tvTitle;
    this.vAns = vAns;
    this.vNum = vNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherEvalAppraisalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherEvalAppraisalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot stays false so the call returns the layout's root rather than the parent, which
    // bind needs; attaching happens by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_eval_appraisal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherEvalAppraisalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view and skips the rest: if et_ans and tv_num resolve but tv_num_range does not, id is
    // R.id.tv_num_range on exit.
    missingId: {
      id = R.id.et_ans;
      EditText etAns = ViewBindings.findChildViewById(rootView, id);
      if (etAns == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_range;
      TextView tvNumRange = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_ans;
      LinearLayout vAns = ViewBindings.findChildViewById(rootView, id);
      if (vAns == null) {
        break missingId;
      }

      id = R.id.v_num;
      LinearLayout vNum = ViewBindings.findChildViewById(rootView, id);
      if (vNum == null) {
        break missingId;
      }

      return new ItemTeacherEvalAppraisalBinding((LinearLayout) rootView, etAns, tvNum, tvNumRange,
          tvTitle, vAns, vNum);
    }
    // Reached only through a break; the message carries the failing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
