/*
 * Ties the login layout's views to typed fields, so callers can reach them without doing their own
 * id lookups. A caller gets an instance only through inflate or bind. inflate builds the layout
 * tree and hands its root to bind, which looks up each required view in a fixed order and either
 * builds the instance or throws. A built instance holds the root LinearLayout and seven child
 * views, and none of them is null.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vRegisterId;

  @NonNull
  public final LinearLayout vStudentRegister;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned a
   * view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull TextView tvLogin, @NonNull TextView tvResetPassword,
      @NonNull TextView tvTitle, @NonNull LinearLayout vRegisterId,
      @NonNull LinearLayout vStudentRegister) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tvLogin = tvLogin;
    this.tvResetPassword = tvResetPassword;
    this.tvTitle = tvTitle;
    this.vRegisterId = vRegisterId;
    this.vStudentRegister = vStudentRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so parent only supplies layout params and the attach
    // happens just below; attachToParent true with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_password;
      // The order of these lookups decides which id the error names when several views are absent;
      // for example, et_password is reported if both it and et_username are missing.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_register_id;
      LinearLayout vRegisterId = ViewBindings.findChildViewById(rootView, id);
      if (vRegisterId == null) {
        break missingId;
      }

      id = R.id.v_student_register;
      LinearLayout vStudentRegister = ViewBindings.findChildViewById(rootView, id);
      if (vStudentRegister == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root gets past all seven
      // lookups and then throws ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, etPassword, etUsername, tvLogin,
          tvResetPassword, tvTitle, vRegisterId, vStudentRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
