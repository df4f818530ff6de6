/*
 * Binds the views of the punishment-details fragment layout into one object with a typed field for
 * each view, so callers reach each widget without separate lookups. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up every required child by
 * id in a fixed order and hands them all to the private constructor. If any lookup fails, bind
 * stops at that id and throws, so an instance exists only when every field holds a view, and
 * getRoot returns the root for display.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.TagsView;
import com.stx.xhb.androidx.XBanner;

public final class FragmentStudentPunishmentDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, stored with its concrete type. bind casts the passed view to FrameLayout
   * only after all lookups succeed, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStudentImage;

  @NonNull
  public final RecyclerView rvTimeLine;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvAppealDateTo;

  @NonNull
  public final TextView tvApproveDate;

  @NonNull
  public final TextView tvApproveMemo;

  @NonNull
  public final TextView tvExecute;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvShowExecution;

  /**
   * Declared as TagsView, so the layout entry with this id must be that type. The lookup result is
   * converted to this type on assignment, and a view of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final TagsView tvState;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnAppeal;

  @NonNull
  public final CardView vImageContainer;

  /**
   * XBanner comes from an external banner library. This class only holds a reference to it and
   * configures nothing on it.
   */
  @NonNull
  public final XBanner xbImage;

  /**
   * Private, so bind is the only way to build an instance, and an instance exists only after every
   * lookup has found its view.
   */
  private FragmentStudentPunishmentDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStudentImage, @NonNull RecyclerView rvTimeLine,
      @NonNull TextView tvAppeal, @NonNull TextView tvAppealDateTo, @NonNull TextView tvApproveDate,
      @NonNull TextView tvApproveMemo, @NonNull TextView tvExecute, @NonNull TextView tvImageTitle,
      @NonNull TextView tvMemo, @NonNull TextView tvReason, @NonNull TextView tvShowExecution,
      @NonNull TagsView tvState, @NonNull TextView tvStudentCount, @NonNull TextView tvStudentName,
      @NonNull TextView tvTime, @NonNull TextView tvUnAppeal, @NonNull CardView vImageContainer,
      @NonNull XBanner xbImage) {
    this.rootView = rootView;
    this.ivStudentImage = ivStudentImage;
    this.rvTimeLine = rvTimeLine;
    this.tvAppeal = tvAppeal;
    this.tvAppealDateTo = tvAppealDateTo;
    this.tvApproveDate = tvApproveDate;
    this.tvApproveMemo = tvApproveMemo;
    this.tvExecute = tvExecute;
    this.tvImageTitle = tvImageTitle;
    this.tvMemo = tvMemo;
    this.tvReason = tvReason;
    this.tvShowExecution = tvShowExecution;
    this.tvState = tvState;
    this.tvStudentCount = tvStudentCount;
    this.tvStudentName = tvStudentName;
    this.tvTime = tvTime;
    this.tvUnAppeal = tvUnAppeal;
    this.vImageContainer = vImageContainer;
    this.xbImage = xbImage;
  }

  /**
   * Returns the concrete FrameLayout type rather than View, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater builds no layout
   * params for the root, so the root gets them only once some container adds it.
   */
  @NonNull
  public static FragmentStudentPunishmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentPunishmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches by itself. A non-null parent still
    // supplies the root's layout params. Attaching is done by hand below because inflating with
    // attach set to true would return the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_student_punishment_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentPunishmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_student_image;
      ImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImage == null) {
        break missingId;
      }

      id = R.id.rv_time_line;
      RecyclerView rvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_appeal_date_to;
      TextView tvAppealDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealDateTo == null) {
        break missingId;
      }

      id = R.id.tv_approve_date;
      TextView tvApproveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveDate == null) {
        break missingId;
      }

      id = R.id.tv_approve_memo;
      TextView tvApproveMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveMemo == null) {
        break missingId;
      }

      id = R.id.tv_execute;
      TextView tvExecute = ViewBindings.findChildViewById(rootView, id);
      if (tvExecute == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_show_execution;
      TextView tvShowExecution = ViewBindings.findChildViewById(rootView, id);
      if (tvShowExecution == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TagsView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unAppeal;
      TextView tvUnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAppeal == null) {
        break missingId;
      }

      id = R.id.v_image_container;
      CardView vImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (vImageContainer == null) {
        break missingId;
      }

      id = R.id.xb_image;
      XBanner xbImage = ViewBindings.findChildViewById(rootView, id);
      if (xbImage == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have found a view.
      return new FragmentStudentPunishmentDetailsBinding((FrameLayout) rootView, ivStudentImage,
          rvTimeLine, tvAppeal, tvAppealDateTo, tvApproveDate, tvApproveMemo, tvExecute,
          tvImageTitle, tvMemo, tvReason, tvShowExecution, tvState, tvStudentCount, tvStudentName,
          tvTime, tvUnAppeal, vImageContainer, xbImage);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, for the
    // message. The local String can share the label's name because labels and variables are
    // separate namespaces. For example, if tv_memo is absent, the first eight lookups succeed and
    // the ninth breaks out with id set to R.id.tv_memo, which is the id named here.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several views are absent, and
    // it surfaces as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
