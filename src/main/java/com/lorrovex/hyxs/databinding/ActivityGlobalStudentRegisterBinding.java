/*
 * Maps the activity_global_student_register layout to typed fields: a MagicIndicator, a TextView,
 * a CardView and a ViewPager under a LinearLayout root. The two inflate overloads funnel into
 * bind. bind finds the four children by id in order and either constructs the binding or throws a
 * NullPointerException naming the first one missing.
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

public final class ActivityGlobalStudentRegisterBinding implements ViewBinding {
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
   * Reached only from bind, which guarantees that all four children are non-null.
   */
  private ActivityGlobalStudentRegisterBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGlobalStudentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalStudentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only contributes layout params, and the view returned is the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_global_student_register, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalStudentRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups stop at the first miss. If v_tab is missing, mi_tab and v_header are found first and
    // the message names v_tab.
    missingId: {
      id = R.id.mi_tab;
      // The layout must declare MagicIndicator for mi_tab; another view class with that id fails
      // the assignment with ClassCastException.
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.v_header;
      TextView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.v_tab;
      CardView vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      id = R.id.vp_college_introduction;
      ViewPager vpCollegeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (vpCollegeIntroduction == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGlobalStudentRegisterBinding((LinearLayout) rootView, miTab, vHeader,
          vTab, vpCollegeIntroduction);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
