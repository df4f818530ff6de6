/*
 * Holds typed references to the views of the activity_function_health_statistics layout, so
 * callers reach them without repeated id lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind finds each of the 24 required child views by id and passes them,
 * with the root cast to LinearLayout, to the private constructor. If a view is absent, bind stops
 * at the first one and throws a NullPointerException naming it, so a returned binding has every
 * field set. The fields are final and assigned only in the constructor, and the binding holds no
 * other state.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.IRecyclerView;

public final class ActivityFunctionHealthStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and holds the child view with the
   * matching id. Its declared type must match the class the layout uses for that id, because bind
   * assigns each lookup result to that type.
   */
  @NonNull
  public final EditText etMemo;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final ImageView ivHealthCode;

  @NonNull
  public final ImageView ivTouchCode;

  /**
   * rvFamilyMember and rvMain are typed as the app's IRecyclerView, so the layout must declare
   * that class for rv_family_member and rv_main.
   */
  @NonNull
  public final IRecyclerView rvFamilyMember;

  @NonNull
  public final IRecyclerView rvMain;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateType;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHealthCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowStatistics;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTouchCode;

  @NonNull
  public final TextView tvVaccination;

  @NonNull
  public final LinearLayout vContact;

  @NonNull
  public final LinearLayout vDate;

  @NonNull
  public final LinearLayout vDateType;

  @NonNull
  public final LinearLayout vHealthCode;

  @NonNull
  public final LinearLayout vStatus;

  @NonNull
  public final LinearLayout vTouchCode;

  @NonNull
  public final LinearLayout vVaccination;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private ActivityFunctionHealthStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMemo, @NonNull EditText etTemperature, @NonNull ImageView ivHealthCode,
      @NonNull ImageView ivTouchCode, @NonNull IRecyclerView rvFamilyMember,
      @NonNull IRecyclerView rvMain, @NonNull TextView tvContact, @NonNull TextView tvDate,
      @NonNull TextView tvDateType, @NonNull TextView tvGrade, @NonNull TextView tvHealthCode,
      @NonNull TextView tvName, @NonNull TextView tvShowStatistics, @NonNull TextView tvStatus,
      @NonNull TextView tvSubmit, @NonNull TextView tvTouchCode, @NonNull TextView tvVaccination,
      @NonNull LinearLayout vContact, @NonNull LinearLayout vDate, @NonNull LinearLayout vDateType,
      @NonNull LinearLayout vHealthCode, @NonNull LinearLayout vStatus,
      @NonNull LinearLayout vTouchCode, @NonNull LinearLayout vVaccination) {
    this.rootView = rootView;
    this.etMemo = etMemo;
    this.etTemperature = etTemperature;
    this.ivHealthCode = ivHealthCode;
    this.ivTouchCode = ivTouchCode;
    this.rvFamilyMember = rvFamilyMember;
    this.rvMain = rvMain;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvDateType = tvDateType;
    this.tvGrade = tvGrade;
    this.tvHealthCode = tvHealthCode;
    this.tvName = tvName;
    this.tvShowStatistics = tvShowStatistics;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
    this.tvTouchCode = tvTouchCode;
    this.tvVaccination = tvVaccination;
    this.vContact = vContact;
    this.vDate = vDate;
    this.vDateType = vDateType;
    this.vHealthCode = vHealthCode;
    this.vStatus = vStatus;
    this.vTouchCode = vTouchCode;
    this.vVaccination = vVaccination;
  }

  /**
   * Returns the root with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityFunctionHealthStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionHealthStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build layout params
    // from parent while leaving the view detached. Attaching afterwards means bind always receives
    // the layout's own root; inflating with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.activity_function_health_statistics, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionHealthStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed. A run where all lookups succeed returns from inside the block and never reaches the
    // throw below.
    missingId: {
      // The lookups run in this fixed order, which decides which id is reported when several are
      // missing. For example, if both et_temperature and tv_date are absent, the break happens at
      // et_temperature and only that id is named.
      id = R.id.et_memo;
      // findChildViewById returns null when no view under rootView carries the id; that is the
      // only case that leads to a break.
      EditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.et_temperature;
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.iv_health_code;
      ImageView ivHealthCode = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthCode == null) {
        break missingId;
      }

      id = R.id.iv_touch_code;
      ImageView ivTouchCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchCode == null) {
        break missingId;
      }

      id = R.id.rv_family_member;
      // The generic result is cast to the variable's type, so a view of another class with this id
      // fails with ClassCastException rather than at the null check.
      IRecyclerView rvFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyMember == null) {
        break missingId;
      }

      id = R.id.rv_main;
      IRecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_type;
      TextView tvDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvDateType == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_health_code;
      TextView tvHealthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_show_statistics;
      TextView tvShowStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvShowStatistics == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_touch_code;
      TextView tvTouchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchCode == null) {
        break missingId;
      }

      id = R.id.tv_vaccination;
      TextView tvVaccination = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccination == null) {
        break missingId;
      }

      id = R.id.v_contact;
      LinearLayout vContact = ViewBindings.findChildViewById(rootView, id);
      if (vContact == null) {
        break missingId;
      }

      id = R.id.v_date;
      LinearLayout vDate = ViewBindings.findChildViewById(rootView, id);
      if (vDate == null) {
        break missingId;
      }

      id = R.id.v_date_type;
      LinearLayout vDateType = ViewBindings.findChildViewById(rootView, id);
      if (vDateType == null) {
        break missingId;
      }

      id = R.id.v_health_code;
      LinearLayout vHealthCode = ViewBindings.findChildViewById(rootView, id);
      if (vHealthCode == null) {
        break missingId;
      }

      id = R.id.v_status;
      LinearLayout vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.v_touch_code;
      LinearLayout vTouchCode = ViewBindings.findChildViewById(rootView, id);
      if (vTouchCode == null) {
        break missingId;
      }

      id = R.id.v_vaccination;
      LinearLayout vVaccination = ViewBindings.findChildViewById(rootView, id);
      if (vVaccination == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree whose root is another class
      // throws ClassCastException, after all 24 children were found.
      return new ActivityFunctionHealthStatisticsBinding((LinearLayout) rootView, etMemo,
          etTemperature, ivHealthCode, ivTouchCode, rvFamilyMember, rvMain, tvContact, tvDate,
          tvDateType, tvGrade, tvHealthCode, tvName, tvShowStatistics, tvStatus, tvSubmit,
          tvTouchCode, tvVaccination, vContact, vDate, vDateType, vHealthCode, vStatus, vTouchCode,
          vVaccination);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_date missing, the message ends in id/tv_date, which points straight at the layout
    // entry to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
