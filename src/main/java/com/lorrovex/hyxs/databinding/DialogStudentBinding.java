/*
 * Binds the dialog_student layout, which holds a ProgressBar, a RecyclerView, an EditText and two
 * TextViews under a LinearLayout root. The inflate overloads build that tree and hand it to bind.
 * bind resolves the five ids in a fixed order, progress, rv, ss, text, title, and stores each in a
 * final field. The first id it cannot resolve ends the lookup, and a NullPointerException carrying
 * that id's resource name is thrown.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class DialogStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogStudentProgress;

  @NonNull
  public final RecyclerView dialogStudentRv;

  @NonNull
  public final EditText dialogStudentSs;

  @NonNull
  public final TextView dialogStudentText;

  @NonNull
  public final TextView dialogStudentTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogStudentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogStudentProgress, @NonNull RecyclerView dialogStudentRv,
      @NonNull EditText dialogStudentSs, @NonNull TextView dialogStudentText,
      @NonNull TextView dialogStudentTitle) {
    this.rootView = rootView;
    this.dialogStudentProgress = dialogStudentProgress;
    this.dialogStudentRv = dialogStudentRv;
    this.dialogStudentSs = dialogStudentSs;
    this.dialogStudentText = dialogStudentText;
    this.dialogStudentTitle = dialogStudentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, when present, only
    // provides its layout params.
    View root = inflater.inflate(R.layout.dialog_student, parent, false);
    if (attachToParent) {
      // Dereferences parent, so calling with attachToParent true and a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so at any break it names the view that was not found.
    missingId: {
      id = R.id.dialog_student_progress;
      ProgressBar dialogStudentProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentProgress == null) {
        break missingId;
      }

      id = R.id.dialog_student_rv;
      RecyclerView dialogStudentRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentRv == null) {
        break missingId;
      }

      id = R.id.dialog_student_ss;
      EditText dialogStudentSs = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentSs == null) {
        break missingId;
      }

      id = R.id.dialog_student_text;
      TextView dialogStudentText = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentText == null) {
        break missingId;
      }

      id = R.id.dialog_student_title;
      TextView dialogStudentTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStudentTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws if the root is not a LinearLayout.
      return new DialogStudentBinding((LinearLayout) rootView, dialogStudentProgress,
          dialogStudentRv, dialogStudentSs, dialogStudentText, dialogStudentTitle);
    }
    // Example: with dialog_student_ss missing, progress and rv were found, id is
    // R.id.dialog_student_ss, the message ends in id/dialog_student_ss, and text and title are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
