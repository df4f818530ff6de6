/*
 * Binds the activity_university_marjor layout to typed fields for a tab indicator, a header text,
 * a tab card and a ViewPager. Callers either inflate the layout through inflate, which builds the
 * views and then calls bind, or pass an already created root straight to bind. bind checks the
 * four children in a fixed order and builds the binding only when all exist, otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class ActivityUniversityMarjorBinding implements ViewBinding {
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

  private ActivityUniversityMarjorBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUniversityMarjorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityMarjorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false; passing the parent still gives the root
    // matching layout params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_university_marjor, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversityMarjorBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // Lookup order is mi_tab, vHeader, vTab, vp_college_introduction; a break at any step skips
      // the rest and leaves id at the failed view.
      id = R.id.mi_tab;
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

      id = R.id.vp_college_introduction;
      ViewPager vpCollegeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (vpCollegeIntroduction == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityUniversityMarjorBinding((LinearLayout) rootView, miTab, vHeader, vTab,
          vpCollegeIntroduction);
    }
    // For example, if vTab is absent, id equals R.id.vTab and the message ends in id/vTab;
    // vp_college_introduction is not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
