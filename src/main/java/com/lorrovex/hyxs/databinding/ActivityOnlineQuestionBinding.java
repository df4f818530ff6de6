/*
 * Binds the activity_online_question layout to typed references for an EditText, two TextViews and
 * two LinearLayouts below a LinearLayout root. The inflate overloads create the view tree and hand
 * its root to bind, which resolves the five children in a fixed order. The object it returns holds
 * them as public final fields for the life of the binding.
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

public final class ActivityOnlineQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final LinearLayout funTikuMainNianji;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final LinearLayout vStartQuestion;

  private ActivityOnlineQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull LinearLayout funTikuMainNianji, @NonNull TextView tvGrade,
      @NonNull TextView tvSubject, @NonNull LinearLayout vStartQuestion) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.funTikuMainNianji = funTikuMainNianji;
    this.tvGrade = tvGrade;
    this.tvSubject = tvSubject;
    this.vStartQuestion = vStartQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout params.
    // The optional addView then attaches it, which fails if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_online_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Example: if et_count and fun_tiku_main_nianji are found but tv_grade is not, id still holds
    // R.id.tv_grade when the break happens. The exception then names tv_grade, and the later
    // tv_subject and v_start_question are never looked up.
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.fun_tiku_main_nianji;
      LinearLayout funTikuMainNianji = ViewBindings.findChildViewById(rootView, id);
      if (funTikuMainNianji == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.v_start_question;
      LinearLayout vStartQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vStartQuestion == null) {
        break missingId;
      }

      return new ActivityOnlineQuestionBinding((LinearLayout) rootView, etCount, funTikuMainNianji,
          tvGrade, tvSubject, vStartQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
