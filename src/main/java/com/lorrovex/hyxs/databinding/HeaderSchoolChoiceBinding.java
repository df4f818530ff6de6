/*
 * Gives typed access to the header_school_choice layout: the tv_vip_end_time and
 * tv_vip_end_time_btn text views plus five LinearLayout entries. The inflate overloads build the
 * view tree and delegate to bind. bind resolves all seven children by id in declaration order and
 * only then constructs the holder, so a caller never sees a partly filled binding. getRoot returns
 * the top LinearLayout, which the caller must add to a parent itself when inflate was not asked to
 * attach it.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class HeaderSchoolChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVipEndTime;

  @NonNull
  public final TextView tvVipEndTimeBtn;

  /**
   * These five entries are typed as LinearLayout, so if the layout declares one of these ids on
   * another view type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout vSubjectDegree;

  @NonNull
  public final LinearLayout vUniversityAnalysis;

  @NonNull
  public final LinearLayout vUniversityFilter;

  @NonNull
  public final LinearLayout vUniversityMatch;

  @NonNull
  public final LinearLayout vUniversityNews;

  private HeaderSchoolChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVipEndTime, @NonNull TextView tvVipEndTimeBtn,
      @NonNull LinearLayout vSubjectDegree, @NonNull LinearLayout vUniversityAnalysis,
      @NonNull LinearLayout vUniversityFilter, @NonNull LinearLayout vUniversityMatch,
      @NonNull LinearLayout vUniversityNews) {
    this.rootView = rootView;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipEndTimeBtn = tvVipEndTimeBtn;
    this.vSubjectDegree = vSubjectDegree;
    this.vUniversityAnalysis = vUniversityAnalysis;
    this.vUniversityFilter = vUniversityFilter;
    this.vUniversityMatch = vUniversityMatch;
    this.vUniversityNews = vUniversityNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSchoolChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSchoolChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.header_school_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSchoolChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in sequence and each failure breaks out at once, so later ids are
    // never checked and id names the first missing child.
    missingId: {
      id = R.id.tv_vip_end_time;
      TextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_end_time_btn;
      TextView tvVipEndTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTimeBtn == null) {
        break missingId;
      }

      id = R.id.vSubjectDegree;
      LinearLayout vSubjectDegree = ViewBindings.findChildViewById(rootView, id);
      if (vSubjectDegree == null) {
        break missingId;
      }

      id = R.id.vUniversityAnalysis;
      LinearLayout vUniversityAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (vUniversityAnalysis == null) {
        break missingId;
      }

      id = R.id.vUniversityFilter;
      LinearLayout vUniversityFilter = ViewBindings.findChildViewById(rootView, id);
      if (vUniversityFilter == null) {
        break missingId;
      }

      id = R.id.vUniversityMatch;
      LinearLayout vUniversityMatch = ViewBindings.findChildViewById(rootView, id);
      if (vUniversityMatch == null) {
        break missingId;
      }

      id = R.id.vUniversityNews;
      LinearLayout vUniversityNews = ViewBindings.findChildViewById(rootView, id);
      if (vUniversityNews == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the top element of
      // header_school_choice to be a LinearLayout.
      return new HeaderSchoolChoiceBinding((LinearLayout) rootView, tvVipEndTime, tvVipEndTimeBtn,
          vSubjectDegree, vUniversityAnalysis, vUniversityFilter, vUniversityMatch,
          vUniversityNews);
    }
    // For example, if vUniversityMatch is missing, id is R.id.vUniversityMatch and the message
    // ends with that id's full resource name, even when vUniversityNews is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
