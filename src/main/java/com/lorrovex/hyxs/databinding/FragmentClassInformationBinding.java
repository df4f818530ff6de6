/*
 * Binds the LinearLayout-rooted fragment_class_information layout to seventeen typed child
 * references: two ImageViews, two RecyclerViews, twelve TextViews and a BannerLayout. Both
 * inflation paths end in bind, which resolves every child by id in field order and only then
 * constructs the binding, so no public field is ever null. The first missing id stops binding with
 * a NullPointerException naming that resource. A root that is not a LinearLayout fails the final
 * cast.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recyclerbanner.BannerLayout;

public final class FragmentClassInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the inflated root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClassIsGood;

  @NonNull
  public final ImageView ivLeaderImage;

  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final RecyclerView rvTeachers;

  @NonNull
  public final TextView tvClassClimate;

  @NonNull
  public final TextView tvClassDeclaration;

  @NonNull
  public final TextView tvClassGoal;

  @NonNull
  public final TextView tvClassIntro;

  @NonNull
  public final TextView tvClassMessage;

  @NonNull
  public final TextView tvClassMotto;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassTreaty;

  @NonNull
  public final TextView tvLeaderName;

  @NonNull
  public final TextView tvLeaderTelephone;

  @NonNull
  public final TextView tvShowStudent;

  @NonNull
  public final TextView tvShowTeacher;

  /**
   * Typed as BannerLayout, so the view under R.id.xb_class_banner must be of that class or a
   * subclass; any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BannerLayout xbClassBanner;

  /**
   * Private, so instances come only from bind, which passes views already found under the same
   * root; the constructor stores them without further checks.
   */
  private FragmentClassInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClassIsGood, @NonNull ImageView ivLeaderImage,
      @NonNull RecyclerView rvStudents, @NonNull RecyclerView rvTeachers,
      @NonNull TextView tvClassClimate, @NonNull TextView tvClassDeclaration,
      @NonNull TextView tvClassGoal, @NonNull TextView tvClassIntro,
      @NonNull TextView tvClassMessage, @NonNull TextView tvClassMotto,
      @NonNull TextView tvClassName, @NonNull TextView tvClassTreaty,
      @NonNull TextView tvLeaderName, @NonNull TextView tvLeaderTelephone,
      @NonNull TextView tvShowStudent, @NonNull TextView tvShowTeacher,
      @NonNull BannerLayout xbClassBanner) {
    this.rootView = rootView;
    this.ivClassIsGood = ivClassIsGood;
    this.ivLeaderImage = ivLeaderImage;
    this.rvStudents = rvStudents;
    this.rvTeachers = rvTeachers;
    this.tvClassClimate = tvClassClimate;
    this.tvClassDeclaration = tvClassDeclaration;
    this.tvClassGoal = tvClassGoal;
    this.tvClassIntro = tvClassIntro;
    this.tvClassMessage = tvClassMessage;
    this.tvClassMotto = tvClassMotto;
    this.tvClassName = tvClassName;
    this.tvClassTreaty = tvClassTreaty;
    this.tvLeaderName = tvLeaderName;
    this.tvLeaderTelephone = tvLeaderTelephone;
    this.tvShowStudent = tvShowStudent;
    this.tvShowTeacher = tvShowTeacher;
    this.xbClassBanner = xbClassBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form called with null and false: nothing is attached, and the
   * caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentClassInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; the parent still shapes its layout
    // params, and attachment is handled separately below.
    View root = inflater.inflate(R.layout.fragment_class_information, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and dereferences parent, so a null parent with true
      // throws NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView, not rootView itself, so an id set on the
   * root view would not satisfy any lookup here.
   */
  @NonNull
  public static FragmentClassInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A break jumps past the return to the error code after the block; the return is the block's
    // only other exit.
    missingId: {
      id = R.id.iv_class_is_good;
      ImageView ivClassIsGood = ViewBindings.findChildViewById(rootView, id);
      if (ivClassIsGood == null) {
        break missingId;
      }

      id = R.id.iv_leader_image;
      ImageView ivLeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderImage == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.rv_teachers;
      RecyclerView rvTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rvTeachers == null) {
        break missingId;
      }

      id = R.id.tv_class_climate;
      TextView tvClassClimate = ViewBindings.findChildViewById(rootView, id);
      if (tvClassClimate == null) {
        break missingId;
      }

      id = R.id.tv_class_declaration;
      TextView tvClassDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_class_goal;
      TextView tvClassGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvClassGoal == null) {
        break missingId;
      }

      id = R.id.tv_class_intro;
      TextView tvClassIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvClassIntro == null) {
        break missingId;
      }

      id = R.id.tv_class_message;
      TextView tvClassMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvClassMessage == null) {
        break missingId;
      }

      id = R.id.tv_class_motto;
      TextView tvClassMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvClassMotto == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_treaty;
      TextView tvClassTreaty = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTreaty == null) {
        break missingId;
      }

      id = R.id.tv_leader_name;
      TextView tvLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderName == null) {
        break missingId;
      }

      id = R.id.tv_leader_telephone;
      TextView tvLeaderTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderTelephone == null) {
        break missingId;
      }

      id = R.id.tv_show_student;
      TextView tvShowStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowStudent == null) {
        break missingId;
      }

      id = R.id.tv_show_teacher;
      TextView tvShowTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTeacher == null) {
        break missingId;
      }

      // Checked last, so when several views are missing the message names an earlier one in this
      // order, not the banner.
      id = R.id.xb_class_banner;
      BannerLayout xbClassBanner = ViewBindings.findChildViewById(rootView, id);
      if (xbClassBanner == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast to LinearLayout must match the
      // layout's root type or ClassCastException is thrown.
      return new FragmentClassInformationBinding((LinearLayout) rootView, ivClassIsGood,
          ivLeaderImage, rvStudents, rvTeachers, tvClassClimate, tvClassDeclaration, tvClassGoal,
          tvClassIntro, tvClassMessage, tvClassMotto, tvClassName, tvClassTreaty, tvLeaderName,
          tvLeaderTelephone, tvShowStudent, tvShowTeacher, xbClassBanner);
    }
    // getResourceName maps the int in id to its full resource name; for example, a missing
    // tv_class_goal gives a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
