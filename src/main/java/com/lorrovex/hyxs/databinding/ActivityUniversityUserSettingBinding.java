/*
 * Binds the views of the activity_university_user_setting layout to typed final fields, so callers
 * use fields instead of repeated lookups. Callers get an instance from an inflate overload, which
 * inflates the layout and passes its root to bind, or they call bind directly on a root inflated
 * elsewhere. bind finds each of the ten child views by its R.id constant in a fixed order and
 * stops at the first one it cannot find, naming that id in a NullPointerException. The object
 * holds no other state, and getRoot returns the LinearLayout at the top of the layout.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityUniversityUserSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final CardView vProvince;

  @NonNull
  public final CardView vRank;

  @NonNull
  public final CardView vScore;

  @NonNull
  public final FrameLayout vTitleBg;

  @NonNull
  public final CardView vType;

  /**
   * Private, so instances come only from bind, and only after bind has found every argument.
   */
  private ActivityUniversityUserSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProvince, @NonNull TextView tvRank, @NonNull TextView tvScore,
      @NonNull TextView tvSubmit, @NonNull TextView tvType, @NonNull CardView vProvince,
      @NonNull CardView vRank, @NonNull CardView vScore, @NonNull FrameLayout vTitleBg,
      @NonNull CardView vType) {
    this.rootView = rootView;
    this.tvProvince = tvProvince;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
    this.vProvince = vProvince;
    this.vRank = vRank;
    this.vScore = vScore;
    this.vTitleBg = vTitleBg;
    this.vType = vType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true LayoutInflater
    // returns the parent rather than the inflated view, and bind must receive the layout's own
    // root; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_university_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversityUserSettingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the view that was not found; the block ends normally only by returning.
    missingId: {
      id = R.id.tv_province;
      // ViewBindings.findChildViewById searches the children of rootView, so the root view itself
      // never satisfies one of these lookups.
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // This lookup uses the R.id constant of the submit text view in this layout, so it stays in
      // step if resources are renumbered.
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_province;
      CardView vProvince = ViewBindings.findChildViewById(rootView, id);
      if (vProvince == null) {
        break missingId;
      }

      id = R.id.v_rank;
      CardView vRank = ViewBindings.findChildViewById(rootView, id);
      if (vRank == null) {
        break missingId;
      }

      id = R.id.v_score;
      CardView vScore = ViewBindings.findChildViewById(rootView, id);
      if (vScore == null) {
        break missingId;
      }

      id = R.id.vTitleBg;
      FrameLayout vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }

      id = R.id.v_type;
      CardView vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded; any missing view has already broken out
      // past this constructor call.
      return new ActivityUniversityUserSettingBinding((LinearLayout) rootView, tvProvince, tvRank,
          tvScore, tvSubmit, tvType, vProvince, vRank, vScore, vTitleBg, vType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_rank is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
