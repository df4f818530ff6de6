/*
 * Binds the university choice home page layout, a LinearLayout root holding a refresh layout, a
 * news RecyclerView, three text labels and several containers, one of them a CardView. Callers
 * either inflate the layout through one of the inflate overloads, which then calls bind, or call
 * bind on a view they already have. bind finds each child by ID and passes them all to the private
 * constructor. If any child is missing, it throws, naming the first missing ID in lookup order.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The binding holds only view references. It neither changes them nor reacts to them, so any
 * listeners or data are set by whoever holds the binding.
 */
public final class MainUniversityChoiceHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the refresh library's layout class, so the view under this ID has to be that class or
   * a subclass.
   */
  @NonNull
  public final SmartRefreshLayout baseSrlMain;

  @NonNull
  public final RecyclerView rvSchoolChoiceNews;

  @NonNull
  public final TextView tvProvinceType;

  @NonNull
  public final TextView tvRankType;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final RelativeLayout vQuery;

  @NonNull
  public final LinearLayout vSchoolChoiceTitle;

  @NonNull
  public final FrameLayout vTitleBg;

  /**
   * This container is a CardView and not a plain layout, so code using the field may rely on
   * CardView methods.
   */
  @NonNull
  public final CardView vUserSetting;

  private MainUniversityChoiceHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout baseSrlMain, @NonNull RecyclerView rvSchoolChoiceNews,
      @NonNull TextView tvProvinceType, @NonNull TextView tvRankType, @NonNull TextView tvScore,
      @NonNull RelativeLayout vQuery, @NonNull LinearLayout vSchoolChoiceTitle,
      @NonNull FrameLayout vTitleBg, @NonNull CardView vUserSetting) {
    this.rootView = rootView;
    this.baseSrlMain = baseSrlMain;
    this.rvSchoolChoiceNews = rvSchoolChoiceNews;
    this.tvProvinceType = tvProvinceType;
    this.tvRankType = tvRankType;
    this.tvScore = tvScore;
    this.vQuery = vQuery;
    this.vSchoolChoiceTitle = vSchoolChoiceTitle;
    this.vTitleBg = vTitleBg;
    this.vUserSetting = vUserSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUniversityChoiceHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUniversityChoiceHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's LayoutParams while
    // keeping the returned view equal to the layout root.
    View root = inflater.inflate(R.layout.main_university_choice_homepage, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, because addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUniversityChoiceHomepageBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out of the block
    // with id still naming that view.
    missingId: {
      // The ID name here carries a base prefix, R.id.baseSrlMain, while the refresh layout on the
      // function home page uses R.id.srlMain.
      id = R.id.baseSrlMain;
      SmartRefreshLayout baseSrlMain = ViewBindings.findChildViewById(rootView, id);
      if (baseSrlMain == null) {
        break missingId;
      }

      id = R.id.rvSchoolChoiceNews;
      RecyclerView rvSchoolChoiceNews = ViewBindings.findChildViewById(rootView, id);
      if (rvSchoolChoiceNews == null) {
        break missingId;
      }

      id = R.id.tvProvinceType;
      TextView tvProvinceType = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceType == null) {
        break missingId;
      }

      id = R.id.tvRankType;
      TextView tvRankType = ViewBindings.findChildViewById(rootView, id);
      if (tvRankType == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.vQuery;
      RelativeLayout vQuery = ViewBindings.findChildViewById(rootView, id);
      if (vQuery == null) {
        break missingId;
      }

      id = R.id.vSchoolChoiceTitle;
      LinearLayout vSchoolChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSchoolChoiceTitle == null) {
        break missingId;
      }

      id = R.id.vTitleBg;
      FrameLayout vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }

      id = R.id.vUserSetting;
      CardView vUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (vUserSetting == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new MainUniversityChoiceHomepageBinding((LinearLayout) rootView, baseSrlMain,
          rvSchoolChoiceNews, tvProvinceType, tvRankType, tvScore, vQuery, vSchoolChoiceTitle,
          vTitleBg, vUserSetting);
    }
    // Reached only through a break. The message names the missing view in full, for example
    // com.lorrovex.hyxs:id/vUserSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
