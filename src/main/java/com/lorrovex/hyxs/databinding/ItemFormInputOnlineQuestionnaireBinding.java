/*
 * Inflates or wraps the item_form_input_online_questionnaire layout and holds typed references to
 * its LinearLayout root, two ImageViews and nine TextViews. inflate creates the tree and delegates
 * to bind, and bind can also be called on a tree that is already inflated. bind checks the eleven
 * children one by one in declaration order and builds the binding only when all exist; otherwise
 * it throws naming the first absent id. Since the constructor is private and the fields are final,
 * every instance holds a complete, fixed set of references.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemFormInputOnlineQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * ivState and tvState are separate ids and views. Both are required, and either one missing
   * makes bind fail.
   */
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCreateBy;

  @NonNull
  public final TextView tvCreateOn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and nine share the TextView type, so the order in the call from bind
   * must match this list exactly. A swap would compile and bind the wrong views.
   */
  private ItemFormInputOnlineQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivState, @NonNull TextView tvCategory,
      @NonNull TextView tvCreateBy, @NonNull TextView tvCreateOn, @NonNull TextView tvDesc,
      @NonNull TextView tvEdit, @NonNull TextView tvEndDate, @NonNull TextView tvState,
      @NonNull TextView tvStateFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivState = ivState;
    this.tvCategory = tvCategory;
    this.tvCreateBy = tvCreateBy;
    this.tvCreateOn = tvCreateOn;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvEndDate = tvEndDate;
    this.tvState = tvState;
    this.tvStateFlag = tvStateFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, typed narrower than ViewBinding's
    // View.
    return rootView;
  }

  @NonNull
  public static ItemFormInputOnlineQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputOnlineQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_input_online_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputOnlineQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCreateBy;
      TextView tvCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBy == null) {
        break missingId;
      }

      id = R.id.tvCreateOn;
      TextView tvCreateOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOn == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateFlag;
      TextView tvStateFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvStateFlag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is checked only after all eleven lookups succeed, so a layout whose root is not a
      // LinearLayout throws ClassCastException rather than the missing-view exception.
      return new ItemFormInputOnlineQuestionnaireBinding((LinearLayout) rootView, ivLogo, ivState,
          tvCategory, tvCreateBy, tvCreateOn, tvDesc, tvEdit, tvEndDate, tvState, tvStateFlag,
          tvTitle);
    }
    // Example: if ivLogo, ivState and tvCategory through tvEdit are found but tvEndDate is not, id
    // holds the tvEndDate id. That is the eighth view checked, and the three remaining lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
