/*
 * Gives typed access to four required views of the activity_student_punishment_details layout: a
 * MagicIndicator, a TextView, a CardView and a ViewPager under a LinearLayout root. inflate builds
 * the tree and passes it to bind. bind resolves mi_tab, vHeader, vTab and vp_college_introduction
 * in that order and builds the binding only when all four exist. Any wiring between the indicator
 * and the pager is left to the caller; the binding only stores references.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStudentPunishmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final TextView vHeader;

  @NonNull
  public final CardView vTab;

  @NonNull
  public final ViewPager vpCollegeIntroduction;

  /**
   * All five references are assigned once and never changed, so a binding stays tied to the tree
   * it was built from.
   */
  private ActivityStudentPunishmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miTab, @NonNull TextView vHeader, @NonNull CardView vTab,
      @NonNull ViewPager vpCollegeIntroduction) {
    this.rootView = rootView;
    this.miTab = miTab;
    this.vHeader = vHeader;
    this.vTab = vTab;
    this.vpCollegeIntroduction = vpCollegeIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentPunishmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentPunishmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind casts, not parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_student_punishment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentPunishmentDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.mi_tab;
      // The generic lookup casts to this variable's type, so a view under mi_tab that is not a
      // MagicIndicator throws ClassCastException here rather than the NullPointerException below.
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.vHeader;
      TextView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.vTab;
      CardView vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      // Last lookup. If only this view is missing, the first three succeed and the error names
      // vp_college_introduction.
      id = R.id.vp_college_introduction;
      ViewPager vpCollegeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (vpCollegeIntroduction == null) {
        break missingId;
      }

      return new ActivityStudentPunishmentDetailsBinding((LinearLayout) rootView, miTab, vHeader,
          vTab, vpCollegeIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
