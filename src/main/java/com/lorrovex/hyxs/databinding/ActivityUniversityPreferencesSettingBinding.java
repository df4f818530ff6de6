/*
 * Holds typed references to the views of the activity_university_preferences_setting layout, so
 * callers avoid repeated id lookups. Either inflate overload builds the view tree from that layout
 * and passes its root to bind. bind finds each required child by id and wraps the five included
 * blocks in LayoutNotConfigPerferencesBinding instances. It then hands everything to the private
 * constructor. bind stops at the first id it cannot find and throws, so an instance exists only
 * when every listed view was present, and getRoot then returns the LinearLayout at the top of the
 * tree.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * Every field is final and set once in the private constructor, so inflate or bind is the only way
 * to get an instance.
 */
public final class ActivityUniversityPreferencesSettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the block found under R.id.i_professional_type_empty; the four fields after
   * it follow the same pattern for the provinces, school type, subjects and un-subjects ids.
   */
  @NonNull
  public final LayoutNotConfigPerferencesBinding iProfessionalTypeEmpty;

  @NonNull
  public final LayoutNotConfigPerferencesBinding iProvincesEmpty;

  @NonNull
  public final LayoutNotConfigPerferencesBinding iSchoolTypeEmpty;

  @NonNull
  public final LayoutNotConfigPerferencesBinding iSubjectsEmpty;

  @NonNull
  public final LayoutNotConfigPerferencesBinding iUnSubjectsEmpty;

  /**
   * Found under R.id.rv_professional_type; the other four RecyclerView fields map the same way to
   * rv_provinces, rv_school_type, rv_subjects and rv_un_subjects, and no adapter or layout manager
   * is set on any of them here.
   */
  @NonNull
  public final RecyclerView rvProfessionalType;

  @NonNull
  public final RecyclerView rvProvinces;

  @NonNull
  public final RecyclerView rvSchoolType;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final RecyclerView rvUnSubjects;

  /**
   * Found under R.id.tv_submit; this class attaches no click listener to it.
   */
  @NonNull
  public final TextView tvSubmit;

  /**
   * LinearLayout found under R.id.v_add_professional_type; the next four fields pair with
   * v_add_provinces, v_add_school_type, v_add_subjects and v_add_un_subjects.
   */
  @NonNull
  public final LinearLayout vAddProfessionalType;

  @NonNull
  public final LinearLayout vAddProvinces;

  @NonNull
  public final LinearLayout vAddSchoolType;

  @NonNull
  public final LinearLayout vAddSubjects;

  @NonNull
  public final LinearLayout vAddUnSubjects;

  private ActivityUniversityPreferencesSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNotConfigPerferencesBinding iProfessionalTypeEmpty,
      @NonNull LayoutNotConfigPerferencesBinding iProvincesEmpty,
      @NonNull LayoutNotConfigPerferencesBinding iSchoolTypeEmpty,
      @NonNull LayoutNotConfigPerferencesBinding iSubjectsEmpty,
      @NonNull LayoutNotConfigPerferencesBinding iUnSubjectsEmpty,
      @NonNull RecyclerView rvProfessionalType, @NonNull RecyclerView rvProvinces,
      @NonNull RecyclerView rvSchoolType, @NonNull RecyclerView rvSubjects,
      @NonNull RecyclerView rvUnSubjects, @NonNull TextView tvSubmit,
      @NonNull LinearLayout vAddProfessionalType, @NonNull LinearLayout vAddProvinces,
      @NonNull LinearLayout vAddSchoolType, @NonNull LinearLayout vAddSubjects,
      @NonNull LinearLayout vAddUnSubjects) {
    this.rootView = rootView;
    this.iProfessionalTypeEmpty = iProfessionalTypeEmpty;
    this.iProvincesEmpty = iProvincesEmpty;
    this.iSchoolTypeEmpty = iSchoolTypeEmpty;
    this.iSubjectsEmpty = iSubjectsEmpty;
    this.iUnSubjectsEmpty = iUnSubjectsEmpty;
    this.rvProfessionalType = rvProfessionalType;
    this.rvProvinces = rvProvinces;
    this.rvSchoolType = rvSchoolType;
    this.rvSubjects = rvSubjects;
    this.rvUnSubjects = rvUnSubjects;
    this.tvSubmit = tvSubmit;
    this.vAddProfessionalType = vAddProfessionalType;
    this.vAddProvinces = vAddProvinces;
    this.vAddSchoolType = vAddSchoolType;
    this.vAddSubjects = vAddSubjects;
    this.vAddUnSubjects = vAddUnSubjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false leaves the root detached and without layout params taken from
   * a parent.
   */
  @NonNull
  public static ActivityUniversityPreferencesSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityPreferencesSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in this call, so inflate returns the layout's own root (not the
    // parent) and the parent only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_university_preferences_setting, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the root already added to the parent.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order: the five included blocks, the five lists, the submit
   * text, then the five add rows; the first null result stops the walk.
   */
  @NonNull
  public static ActivityUniversityPreferencesSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block so that, after a break, it still holds the id
    // whose lookup failed and the code below can report it.
    missingId: {
      id = R.id.i_professional_type_empty;
      View iProfessionalTypeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iProfessionalTypeEmpty == null) {
        break missingId;
      }
      // The found view is wrapped at once with LayoutNotConfigPerferencesBinding.bind, before the
      // next lookup runs.
      LayoutNotConfigPerferencesBinding binding_iProfessionalTypeEmpty = LayoutNotConfigPerferencesBinding.bind(iProfessionalTypeEmpty);

      id = R.id.i_provinces_empty;
      View iProvincesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iProvincesEmpty == null) {
        break missingId;
      }
      LayoutNotConfigPerferencesBinding binding_iProvincesEmpty = LayoutNotConfigPerferencesBinding.bind(iProvincesEmpty);

      id = R.id.i_school_type_empty;
      View iSchoolTypeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iSchoolTypeEmpty == null) {
        break missingId;
      }
      LayoutNotConfigPerferencesBinding binding_iSchoolTypeEmpty = LayoutNotConfigPerferencesBinding.bind(iSchoolTypeEmpty);

      id = R.id.i_subjects_empty;
      View iSubjectsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iSubjectsEmpty == null) {
        break missingId;
      }
      LayoutNotConfigPerferencesBinding binding_iSubjectsEmpty = LayoutNotConfigPerferencesBinding.bind(iSubjectsEmpty);

      id = R.id.i_un_subjects_empty;
      View iUnSubjectsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iUnSubjectsEmpty == null) {
        break missingId;
      }
      LayoutNotConfigPerferencesBinding binding_iUnSubjectsEmpty = LayoutNotConfigPerferencesBinding.bind(iUnSubjectsEmpty);

      id = R.id.rv_professional_type;
      RecyclerView rvProfessionalType = ViewBindings.findChildViewById(rootView, id);
      if (rvProfessionalType == null) {
        break missingId;
      }

      id = R.id.rv_provinces;
      RecyclerView rvProvinces = ViewBindings.findChildViewById(rootView, id);
      if (rvProvinces == null) {
        break missingId;
      }

      id = R.id.rv_school_type;
      RecyclerView rvSchoolType = ViewBindings.findChildViewById(rootView, id);
      if (rvSchoolType == null) {
        break missingId;
      }

      id = R.id.rv_subjects;
      RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
        break missingId;
      }

      id = R.id.rv_un_subjects;
      RecyclerView rvUnSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvUnSubjects == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_add_professional_type;
      LinearLayout vAddProfessionalType = ViewBindings.findChildViewById(rootView, id);
      if (vAddProfessionalType == null) {
        break missingId;
      }

      id = R.id.v_add_provinces;
      LinearLayout vAddProvinces = ViewBindings.findChildViewById(rootView, id);
      if (vAddProvinces == null) {
        break missingId;
      }

      id = R.id.v_add_school_type;
      LinearLayout vAddSchoolType = ViewBindings.findChildViewById(rootView, id);
      if (vAddSchoolType == null) {
        break missingId;
      }

      id = R.id.v_add_subjects;
      LinearLayout vAddSubjects = ViewBindings.findChildViewById(rootView, id);
      if (vAddSubjects == null) {
        break missingId;
      }

      id = R.id.v_add_un_subjects;
      LinearLayout vAddUnSubjects = ViewBindings.findChildViewById(rootView, id);
      if (vAddUnSubjects == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityUniversityPreferencesSettingBinding((LinearLayout) rootView,
          binding_iProfessionalTypeEmpty, binding_iProvincesEmpty, binding_iSchoolTypeEmpty,
          binding_iSubjectsEmpty, binding_iUnSubjectsEmpty, rvProfessionalType, rvProvinces,
          rvSchoolType, rvSubjects, rvUnSubjects, tvSubmit, vAddProfessionalType, vAddProvinces,
          vAddSchoolType, vAddSubjects, vAddUnSubjects);
    }
    // Turns the failing id into its full name in the package:type/entry form that
    // Resources.getResourceName returns. For example, if both rv_provinces and tv_submit are
    // missing, only rv_provinces is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
