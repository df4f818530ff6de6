/*
 * Binds the student-register-query fragment layout into one object of typed fields. Its root is a
 * LinearLayout holding three EditText inputs, a RecyclerView, six TextViews and three
 * LinearLayouts. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up each of the thirteen required children by id and throws on the first one missing, so every
 * field of a built instance is non-null. getRoot returns the root so it can be placed on screen.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FragmentStudentRegisterQueryBinding implements ViewBinding {
  /**
   * Root of the layout, kept with its concrete LinearLayout type for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * etIdCard, etStudentName and etTelephone are the text inputs. Each call to inflate creates a
   * new tree, so references held by an earlier binding still point at the earlier views.
   */
  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etStudentName;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvManProgressTitle;

  @NonNull
  public final TextView tvProgressRvTitle;

  @NonNull
  public final TextView tvProgressWarnState;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvShowToSwitch;

  @NonNull
  public final TextView tvShowToTable;

  /**
   * vProcessControl, vShowToSwitch and vShowToTable are typed as LinearLayout. The found view is
   * converted to this type on assignment, so a different widget under one of these ids fails with
   * a ClassCastException.
   */
  @NonNull
  public final LinearLayout vProcessControl;

  @NonNull
  public final LinearLayout vShowToSwitch;

  @NonNull
  public final LinearLayout vShowToTable;

  /**
   * Private, so only bind calls it, and only after all thirteen lookups succeed.
   */
  private FragmentStudentRegisterQueryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIdCard, @NonNull EditText etStudentName, @NonNull EditText etTelephone,
      @NonNull RecyclerView rvMain, @NonNull TextView tvManProgressTitle,
      @NonNull TextView tvProgressRvTitle, @NonNull TextView tvProgressWarnState,
      @NonNull TextView tvQuery, @NonNull TextView tvShowToSwitch,
      @NonNull TextView tvShowToTable, @NonNull LinearLayout vProcessControl,
      @NonNull LinearLayout vShowToSwitch, @NonNull LinearLayout vShowToTable) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etStudentName = etStudentName;
    this.etTelephone = etTelephone;
    this.rvMain = rvMain;
    this.tvManProgressTitle = tvManProgressTitle;
    this.tvProgressRvTitle = tvProgressRvTitle;
    this.tvProgressWarnState = tvProgressWarnState;
    this.tvQuery = tvQuery;
    this.tvShowToSwitch = tvShowToSwitch;
    this.tvShowToTable = tvShowToTable;
    this.vProcessControl = vProcessControl;
    this.vShowToSwitch = vShowToSwitch;
    this.vShowToTable = vShowToTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching. The root gets no layout params until a
   * container adds it.
   */
  @NonNull
  public static FragmentStudentRegisterQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentRegisterQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // that bind expects. parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_student_register_query, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentRegisterQueryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_student_name;
      EditText etStudentName = ViewBindings.findChildViewById(rootView, id);
      if (etStudentName == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_man_progress_title;
      TextView tvManProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_rv_title;
      TextView tvProgressRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressRvTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_warn_state;
      TextView tvProgressWarnState = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressWarnState == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_show_to_switch;
      TextView tvShowToSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvShowToSwitch == null) {
        break missingId;
      }

      id = R.id.tv_show_to_table;
      TextView tvShowToTable = ViewBindings.findChildViewById(rootView, id);
      if (tvShowToTable == null) {
        break missingId;
      }

      id = R.id.v_process_control;
      LinearLayout vProcessControl = ViewBindings.findChildViewById(rootView, id);
      if (vProcessControl == null) {
        break missingId;
      }

      id = R.id.v_show_to_switch;
      LinearLayout vShowToSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vShowToSwitch == null) {
        break missingId;
      }

      id = R.id.v_show_to_table;
      LinearLayout vShowToTable = ViewBindings.findChildViewById(rootView, id);
      if (vShowToTable == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here. A root of another type passes every lookup and
      // then fails at this line with a ClassCastException.
      return new FragmentStudentRegisterQueryBinding((LinearLayout) rootView, etIdCard, etStudentName,
          etTelephone, rvMain, tvManProgressTitle, tvProgressRvTitle, tvProgressWarnState, tvQuery,
          tvShowToSwitch, tvShowToTable, vProcessControl, vShowToSwitch, vShowToTable);
    }
    // For example, if tv_query is missing, lookups one to seven succeed and the eighth breaks out
    // with id set to R.id.tv_query. The message then ends with that id's full resource name. Only
    // the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
