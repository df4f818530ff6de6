/*
 * Gives typed access to the activity_study_main layout: a MagicIndicator, a LinearLayout and a
 * ViewPager under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves mi_tab_study, v_filter_grade and vp_studies in order and returns a binding holding all
 * of them. If any is absent, bind throws a NullPointerException with that view's resource name.
 * Linking the indicator to the pager is up to the caller.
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

public final class ActivityStudyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miTabStudy;

  /**
   * A child LinearLayout, separate from the root LinearLayout kept in rootView.
   */
  @NonNull
  public final LinearLayout vFilterGrade;

  @NonNull
  public final ViewPager vpStudies;

  private ActivityStudyMainBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miTabStudy, @NonNull LinearLayout vFilterGrade,
      @NonNull ViewPager vpStudies) {
    this.rootView = rootView;
    this.miTabStudy = miTabStudy;
    this.vFilterGrade = vFilterGrade;
    this.vpStudies = vpStudies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself, which bind casts; parent,
    // if given, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_study_main, parent, false);
    // attachToParent true calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.mi_tab_study;
      MagicIndicator miTabStudy = ViewBindings.findChildViewById(rootView, id);
      if (miTabStudy == null) {
        break missingId;
      }

      id = R.id.v_filter_grade;
      // The lookup searches all descendants of the root, so it finds v_filter_grade however deeply
      // it is nested, but never the root itself.
      LinearLayout vFilterGrade = ViewBindings.findChildViewById(rootView, id);
      if (vFilterGrade == null) {
        break missingId;
      }

      id = R.id.vp_studies;
      ViewPager vpStudies = ViewBindings.findChildViewById(rootView, id);
      if (vpStudies == null) {
        break missingId;
      }

      // All three lookups succeeded; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new ActivityStudyMainBinding((LinearLayout) rootView, miTabStudy, vFilterGrade,
          vpStudies);
    }
    // Reached only by a break, so a binding is never returned with a null field; the message names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
