/*
 * Wraps the inflated activity_homework_v2_details layout in an object whose final fields hold its
 * root LinearLayout and 24 child views, so callers reach each view without doing their own
 * lookups. Either inflate overload turns the layout into a view tree and hands it to bind. bind
 * can also be called directly on a tree inflated elsewhere. bind looks up every id in a fixed
 * order and calls the private constructor only when all of them were found; otherwise it throws,
 * naming the first id it could not find. Once built, the object keeps the same view references and
 * holds no other state.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.EnableStateNestedScrollView;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;
import com.lorrovex.hyxs.widget.recycler.SelectImageView;
import com.lorrovex.hyxs.widget.signature.SignatureView;

public final class ActivityHomeworkV2DetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor. The NonNull promise holds because
   * bind refuses to construct the object if any lookup returned null.
   */
  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final FrameLayout flHomeworkContainer;

  @NonNull
  public final ImageGridView igvImage;

  @NonNull
  public final ImageView ivCleanSign;

  @NonNull
  public final ImageView ivEvaluation;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final EnableStateNestedScrollView nsvContainer;

  @NonNull
  public final SelectImageView sivImage;

  @NonNull
  public final SpinKitView skvLoading;

  @NonNull
  public final SignatureView svSign;

  @NonNull
  public final TextView tvCompleteDateTime;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvSignText;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vCallTeacher;

  @NonNull
  public final LinearLayout vEvaluation;

  @NonNull
  public final RelativeLayout vSign;

  @NonNull
  public final LinearLayout vVoice;

  @NonNull
  public final LinearLayout vVoicePlay;

  @NonNull
  public final LinearLayout vWebLoading;

  /**
   * Private, so instances come only from bind, called either directly or through inflate. The
   * constructor stores its arguments in field order and does no checking of its own.
   */
  private ActivityHomeworkV2DetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAnswer, @NonNull FrameLayout flHomeworkContainer,
      @NonNull ImageGridView igvImage, @NonNull ImageView ivCleanSign, @NonNull ImageView ivEvaluation,
      @NonNull ImageView ivSign, @NonNull ImageView ivVoice, @NonNull ImageView ivVoicePlay,
      @NonNull EnableStateNestedScrollView nsvContainer, @NonNull SelectImageView sivImage,
      @NonNull SpinKitView skvLoading, @NonNull SignatureView svSign,
      @NonNull TextView tvCompleteDateTime, @NonNull TextView tvDateTime,
      @NonNull TextView tvEvaluation, @NonNull TextView tvSignText, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull LinearLayout vCallTeacher,
      @NonNull LinearLayout vEvaluation, @NonNull RelativeLayout vSign, @NonNull LinearLayout vVoice,
      @NonNull LinearLayout vVoicePlay, @NonNull LinearLayout vWebLoading) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.flHomeworkContainer = flHomeworkContainer;
    this.igvImage = igvImage;
    this.ivCleanSign = ivCleanSign;
    this.ivEvaluation = ivEvaluation;
    this.ivSign = ivSign;
    this.ivVoice = ivVoice;
    this.ivVoicePlay = ivVoicePlay;
    this.nsvContainer = nsvContainer;
    this.sivImage = sivImage;
    this.skvLoading = skvLoading;
    this.svSign = svSign;
    this.tvCompleteDateTime = tvCompleteDateTime;
    this.tvDateTime = tvDateTime;
    this.tvEvaluation = tvEvaluation;
    this.tvSignText = tvSignText;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vCallTeacher = vCallTeacher;
    this.vEvaluation = vEvaluation;
    this.vSign = vSign;
    this.vVoice = vVoice;
    this.vVoicePlay = vVoicePlay;
    this.vWebLoading = vWebLoading;
  }

  /**
   * Returns the same instance on every call: the view that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to produce layout
   * params from. Attaching the root is left to the caller.
   */
  @NonNull
  public static ActivityHomeworkV2DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkV2DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent's type without attaching the root. When attaching is asked for, it is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_homework_v2_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both branches, so a root that lacks a required id still throws even after it
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkV2DetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block has only one way out on success, the return at its end. Any break skips
    // that return and falls through to the throw with id still holding the id that failed. For
    // example, if etAnswer is found but flHomeworkContainer is not, id equals
    // R.id.flHomeworkContainer at the break, and the 22 lookups after it never run.
    missingId: {
      id = R.id.etAnswer;
      // findChildViewById is generic, so the result is cast to the declared local type. A view of
      // some other class under this id fails with a ClassCastException here instead of taking the
      // break.
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.flHomeworkContainer;
      FrameLayout flHomeworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHomeworkContainer == null) {
        break missingId;
      }

      id = R.id.igvImage;
      ImageGridView igvImage = ViewBindings.findChildViewById(rootView, id);
      if (igvImage == null) {
        break missingId;
      }

      id = R.id.ivCleanSign;
      ImageView ivCleanSign = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanSign == null) {
        break missingId;
      }

      id = R.id.ivEvaluation;
      ImageView ivEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluation == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ivVoicePlay;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      EnableStateNestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.sivImage;
      SelectImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.skvLoading;
      SpinKitView skvLoading = ViewBindings.findChildViewById(rootView, id);
      if (skvLoading == null) {
        break missingId;
      }

      id = R.id.svSign;
      SignatureView svSign = ViewBindings.findChildViewById(rootView, id);
      if (svSign == null) {
        break missingId;
      }

      id = R.id.tvCompleteDateTime;
      TextView tvCompleteDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDateTime == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvEvaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tvSignText;
      TextView tvSignText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCallTeacher;
      LinearLayout vCallTeacher = ViewBindings.findChildViewById(rootView, id);
      if (vCallTeacher == null) {
        break missingId;
      }

      id = R.id.vEvaluation;
      LinearLayout vEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (vEvaluation == null) {
        break missingId;
      }

      id = R.id.vSign;
      RelativeLayout vSign = ViewBindings.findChildViewById(rootView, id);
      if (vSign == null) {
        break missingId;
      }

      id = R.id.vVoice;
      LinearLayout vVoice = ViewBindings.findChildViewById(rootView, id);
      if (vVoice == null) {
        break missingId;
      }

      id = R.id.vVoicePlay;
      LinearLayout vVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (vVoicePlay == null) {
        break missingId;
      }

      id = R.id.vWebLoading;
      LinearLayout vWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (vWebLoading == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded. The cast requires rootView to be a
      // LinearLayout; any other root throws a ClassCastException here rather than the missing-view
      // error.
      return new ActivityHomeworkV2DetailsBinding((LinearLayout) rootView, etAnswer,
          flHomeworkContainer, igvImage, ivCleanSign, ivEvaluation, ivSign, ivVoice, ivVoicePlay,
          nsvContainer, sivImage, skvLoading, svSign, tvCompleteDateTime, tvDateTime, tvEvaluation,
          tvSignText, tvSubmit, tvTitle, vCallTeacher, vEvaluation, vSign, vVoice, vVoicePlay,
          vWebLoading);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the resource instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
