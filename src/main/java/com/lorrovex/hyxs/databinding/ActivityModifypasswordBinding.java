/*
 * Binds the password-change layout to public final fields: a root LinearLayout and nine required
 * child views. Those are five EditTexts, a TabLayout, two TextViews and a LinearLayout. Callers
 * enter through inflate, which builds the tree and calls bind, or call bind directly on a root
 * they already hold. bind looks up each view in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so any instance it returns has every field set.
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

import com.google.android.material.tabs.TabLayout;
import com.lorrovex.hyxs.R;

public final class ActivityModifypasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etNewPassword1;

  @NonNull
  public final EditText etNewPassword2;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final LinearLayout vQuestion;

  /**
   * Private, so only bind creates instances, and every argument has already passed its null check.
   */
  private ActivityModifypasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnswer,
      @NonNull EditText etNewPassword1, @NonNull EditText etNewPassword2,
      @NonNull EditText etOldPassword, @NonNull EditText etQuestion, @NonNull TabLayout tlTab,
      @NonNull TextView tvCancel, @NonNull TextView tvSubmit, @NonNull LinearLayout vQuestion) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.etNewPassword1 = etNewPassword1;
    this.etNewPassword2 = etNewPassword2;
    this.etOldPassword = etOldPassword;
    this.etQuestion = etQuestion;
    this.tlTab = tlTab;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.vQuestion = vQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifypasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifypasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attaching happens only through addView below; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_modifypassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifypasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_answer;
      // Lookups run in the same order the constructor takes its arguments, so et_answer is checked
      // first and is reported first when several views are missing.
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.et_new_password1;
      EditText etNewPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword1 == null) {
        break missingId;
      }

      id = R.id.et_new_password2;
      EditText etNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_question;
      LinearLayout vQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vQuestion == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a root of another type fails this cast only after all
      // nine lookups have succeeded.
      return new ActivityModifypasswordBinding((LinearLayout) rootView, etAnswer, etNewPassword1,
          etNewPassword2, etOldPassword, etQuestion, tlTab, tvCancel, tvSubmit, vQuestion);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.lorrovex.hyxs:id/et_answer" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
