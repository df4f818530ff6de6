/*
 * Binds the views of the activity_register layout to typed fields: six EditTexts, an ImageView,
 * two TextViews and a LinearLayout under a LinearLayout root. Both inflate overloads end in bind.
 * bind finds the ten children by id in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find, so a
 * returned instance never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root view handed to bind, returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etPass1;

  @NonNull
  public final EditText etPass2;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivPermitCheck;

  @NonNull
  public final TextView tvPermit;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final LinearLayout vPermit;

  /**
   * Private; bind is the only caller and passes it views it has already checked for null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnswer,
      @NonNull EditText etPass1, @NonNull EditText etPass2, @NonNull EditText etQuestion,
      @NonNull EditText etUserId, @NonNull EditText etUsername, @NonNull ImageView ivPermitCheck,
      @NonNull TextView tvPermit, @NonNull TextView tvSubmit, @NonNull LinearLayout vPermit) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.etPass1 = etPass1;
    this.etPass2 = etPass2;
    this.etQuestion = etQuestion;
    this.etUserId = etUserId;
    this.etUsername = etUsername;
    this.ivPermitCheck = ivPermitCheck;
    this.tvPermit = tvPermit;
    this.tvSubmit = tvSubmit;
    this.vPermit = vPermit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent is used only for layout params, and attaching
    // happens by hand below, so bind gets the inflated root, not the parent the inflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each search, so breaking out leaves it at the first missing view. For
    // example, if etAnswer, etPass1 and etPass2 exist but etQuestion does not, id is
    // R.id.etQuestion and the last six views are not searched.
    missingId: {
      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.etPass1;
      EditText etPass1 = ViewBindings.findChildViewById(rootView, id);
      if (etPass1 == null) {
        break missingId;
      }

      id = R.id.etPass2;
      EditText etPass2 = ViewBindings.findChildViewById(rootView, id);
      if (etPass2 == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.etUserId;
      EditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivPermitCheck;
      ImageView ivPermitCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPermitCheck == null) {
        break missingId;
      }

      id = R.id.tvPermit;
      TextView tvPermit = ViewBindings.findChildViewById(rootView, id);
      if (tvPermit == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vPermit;
      LinearLayout vPermit = ViewBindings.findChildViewById(rootView, id);
      if (vPermit == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws a ClassCastException at this cast.
      return new ActivityRegisterBinding((LinearLayout) rootView, etAnswer, etPass1, etPass2,
          etQuestion, etUserId, etUsername, ivPermitCheck, tvPermit, tvSubmit, vPermit);
    }
    // Reached only through a break; the id's full resource name makes the exception message point
    // at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
