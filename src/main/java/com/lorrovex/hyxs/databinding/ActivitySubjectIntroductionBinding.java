/*
 * Gives typed access to the views of the activity_subject_introduction layout, whose root is a
 * LinearLayout. An instance comes from either inflate overload, which inflates the layout and
 * passes its root to bind, or from calling bind directly on a view inflated elsewhere. bind looks
 * up seven child views by id in a fixed order and hands them, with the root, to the private
 * constructor, so every public field is set once and is non-null from then on. If a required view
 * is absent, no instance is built and a NullPointerException names the missing resource id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySubjectIntroductionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final TextView vHeader;

  @NonNull
  public final RelativeLayout vQuery;

  @NonNull
  public final LinearLayout vSearchTitle;

  @NonNull
  public final CardView vTab;

  @NonNull
  public final ViewPager vpSubjectIntroduction;

  private ActivitySubjectIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull MagicIndicator miTab, @NonNull TextView vHeader,
      @NonNull RelativeLayout vQuery, @NonNull LinearLayout vSearchTitle, @NonNull CardView vTab,
      @NonNull ViewPager vpSubjectIntroduction) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.miTab = miTab;
    this.vHeader = vHeader;
    this.vQuery = vQuery;
    this.vSearchTitle = vSearchTitle;
    this.vTab = vTab;
    this.vpSubjectIntroduction = vpSubjectIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's own layout params from the XML are dropped
    // and the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout params and the addView
    // below does the attaching; with true, inflate would return the parent instead of the layout
    // root.
    View root = inflater.inflate(R.layout.activity_subject_introduction, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // For example, if iv_back is found but mi_tab is not, id equals R.id.mi_tab at the break,
      // the message names mi_tab, and the five later views are never looked up.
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

      id = R.id.v_query;
      RelativeLayout vQuery = ViewBindings.findChildViewById(rootView, id);
      if (vQuery == null) {
        break missingId;
      }

      id = R.id.vSearchTitle;
      LinearLayout vSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSearchTitle == null) {
        break missingId;
      }

      id = R.id.vTab;
      CardView vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      id = R.id.vp_subject_introduction;
      ViewPager vpSubjectIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (vpSubjectIntroduction == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type fails
      // here with a ClassCastException, after every lookup has succeeded.
      return new ActivitySubjectIntroductionBinding((LinearLayout) rootView, ivBack, miTab,
          vHeader, vQuery, vSearchTitle, vTab, vpSubjectIntroduction);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
