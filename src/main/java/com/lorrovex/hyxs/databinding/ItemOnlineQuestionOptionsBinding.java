/*
 * Holds the views of one answer option in an online question: a multi-select CheckBox and its
 * confirm text, an option image, option and divider texts, and two containers typed LinearLayout
 * and FrameLayout, all under a LinearLayout root. inflate creates the layout and passes it to
 * bind, which resolves the seven children by id in declaration order. Construction happens only
 * after all seven are found; otherwise bind throws a NullPointerException naming the first missing
 * id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemOnlineQuestionOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMultiSelect;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final TextView tvMultiSelectConfirm;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final LinearLayout vMaxImage;

  @NonNull
  public final FrameLayout vOptionImage;

  /**
   * Receives only non-null views, because bind calls it after every lookup has succeeded.
   */
  private ItemOnlineQuestionOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMultiSelect, @NonNull ImageView ivOption, @NonNull TextView tvDivide,
      @NonNull TextView tvMultiSelectConfirm, @NonNull TextView tvOption,
      @NonNull LinearLayout vMaxImage, @NonNull FrameLayout vOptionImage) {
    this.rootView = rootView;
    this.cbMultiSelect = cbMultiSelect;
    this.ivOption = ivOption;
    this.tvDivide = tvDivide;
    this.tvMultiSelectConfirm = tvMultiSelectConfirm;
    this.tvOption = tvOption;
    this.vMaxImage = vMaxImage;
    this.vOptionImage = vOptionImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; the parent is used for layout params, and attaching is left
    // to the following check.
    View root = inflater.inflate(R.layout.item_online_question_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineQuestionOptionsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Each lookup's type is taken from the assignment target, so cb_multi_select must be a
    // CheckBox, v_max_image a LinearLayout and v_option_image a FrameLayout (or subclasses), or
    // the assignment throws ClassCastException.
    missingId: {
      id = R.id.cb_multi_select;
      CheckBox cbMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiSelect == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tv_divide;
      TextView tvDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide == null) {
        break missingId;
      }

      id = R.id.tv_multi_select_confirm;
      TextView tvMultiSelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelectConfirm == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.v_max_image;
      LinearLayout vMaxImage = ViewBindings.findChildViewById(rootView, id);
      if (vMaxImage == null) {
        break missingId;
      }

      // Last of seven checks; a layout missing only v_option_image passes the first six and then
      // reports v_option_image.
      id = R.id.v_option_image;
      FrameLayout vOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (vOptionImage == null) {
        break missingId;
      }

      return new ItemOnlineQuestionOptionsBinding((LinearLayout) rootView, cbMultiSelect, ivOption,
          tvDivide, tvMultiSelectConfirm, tvOption, vMaxImage, vOptionImage);
    }
    // Any break lands here with id set to the failed lookup; getResourceName turns it into text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
