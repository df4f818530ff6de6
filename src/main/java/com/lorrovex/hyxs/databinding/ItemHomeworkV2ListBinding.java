/*
 * Binds item_homework_v2_list, a LinearLayout row containing seven TextViews, to final fields so
 * callers can set each text directly. The inflate overloads create the layout and pass the root to
 * bind. bind resolves the seven children one after another and throws as soon as one is missing,
 * naming its id. Otherwise it returns a binding whose seven views are all non-null.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemHomeworkV2ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompleteDateTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvIsAnswer;

  @NonNull
  public final TextView tvLevelText;

  @NonNull
  public final TextView tvPublishTeacher;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes all seven TextViews in field order, so adding a view to the layout means
   * updating the fields, this constructor and the final call in bind together.
   */
  private ItemHomeworkV2ListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompleteDateTime, @NonNull TextView tvContent,
      @NonNull TextView tvDateTime, @NonNull TextView tvIsAnswer, @NonNull TextView tvLevelText,
      @NonNull TextView tvPublishTeacher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCompleteDateTime = tvCompleteDateTime;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvIsAnswer = tvIsAnswer;
    this.tvLevelText = tvLevelText;
    this.tvPublishTeacher = tvPublishTeacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkV2ListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkV2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because the attach argument is false;
    // attachToParent true then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_homework_v2_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkV2ListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left early at the first null lookup. For example, with tvLevelText missing, the
    // first four lookups succeed and the break leaves id at R.id.tvLevelText, so tvPublishTeacher
    // and tvTitle are never looked up.
    missingId: {
      id = R.id.tvCompleteDateTime;
      TextView tvCompleteDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDateTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvIsAnswer;
      TextView tvIsAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAnswer == null) {
        break missingId;
      }

      id = R.id.tvLevelText;
      TextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelText == null) {
        break missingId;
      }

      id = R.id.tvPublishTeacher;
      TextView tvPublishTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTeacher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other type throws a ClassCastException
      // before the binding is built.
      return new ItemHomeworkV2ListBinding((LinearLayout) rootView, tvCompleteDateTime, tvContent,
          tvDateTime, tvIsAnswer, tvLevelText, tvPublishTeacher, tvTitle);
    }
    // Runs only after a break, so exactly one missing id is reported, the earliest one in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
