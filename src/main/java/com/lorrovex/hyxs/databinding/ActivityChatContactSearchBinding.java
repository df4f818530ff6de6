/*
 * Inflates the activity_chat_contact_search layout and exposes five of its views: the EditText
 * under et_search, the ImageView under iv_back, the RecyclerView under rv_main, a TextView under
 * tv_student_name and the LinearLayout under vSearchTitle. bind looks them up in that order and
 * builds the holder only when all five are found. Otherwise it throws with the first missing id.
 * getRoot returns the top LinearLayout.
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

public final class ActivityChatContactSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final LinearLayout vSearchTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityChatContactSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull RecyclerView rvMain,
      @NonNull TextView tvStudentName, @NonNull LinearLayout vSearchTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvMain = rvMain;
    this.tvStudentName = tvStudentName;
    this.vSearchTitle = vSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the method returns the inflated
    // layout root in both cases. With true, the inflater would return the parent instead, which
    // bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_chat_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatContactSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.vSearchTitle;
      LinearLayout vSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSearchTitle == null) {
        break missingId;
      }

      return new ActivityChatContactSearchBinding((LinearLayout) rootView, etSearch, ivBack,
          rvMain, tvStudentName, vSearchTitle);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry. A missing
    // tv_student_name therefore reads as "Missing required view with ID:
    // <package>:id/tv_student_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
