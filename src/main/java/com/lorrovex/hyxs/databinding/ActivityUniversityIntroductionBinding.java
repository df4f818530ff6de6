/*
 * Binds the activity_university_introduction layout, a tab indicator paired with a ViewPager, to
 * typed fields. inflate creates the views from the layout resource and passes the root to bind.
 * bind requires both children and the LinearLayout root before it builds the binding, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUniversityIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final ViewPager vpCollegeIntroduction;

  private ActivityUniversityIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miTab, @NonNull ViewPager vpCollegeIntroduction) {
    this.rootView = rootView;
    this.miTab = miTab;
    this.vpCollegeIntroduction = vpCollegeIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params,
    // and adding the view is done below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_university_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversityIntroductionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // The indicator is checked before the pager, so when both are missing the error names
      // mi_tab.
      id = R.id.mi_tab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.vp_college_introduction;
      ViewPager vpCollegeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (vpCollegeIntroduction == null) {
        break missingId;
      }

      // If the layout's top element is not a LinearLayout, this cast throws ClassCastException
      // even though both children were found.
      return new ActivityUniversityIntroductionBinding((LinearLayout) rootView, miTab,
          vpCollegeIntroduction);
    }
    // id still holds the ID that failed, and getResourceName gives its readable package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
