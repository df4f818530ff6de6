/*
 * Holds typed references to the fifteen child views of the item_question layout under its
 * LinearLayout root. Both inflate overloads end in bind, which fetches each child by id in a fixed
 * order and stops at the first one that is absent, naming that id in a NullPointerException. Every
 * field is final and set once by the private constructor. A caller that needs references to a
 * different view tree must inflate or bind again; nothing here can be re-pointed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.XImageView;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's XImageView, so the view under this id must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XImageView ivImage;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvHistoryTime;

  @NonNull
  public final TextView tvOrder;

  /**
   * Despite its prefix, this id is bound as a LinearLayout rather than a TextView.
   */
  @NonNull
  public final LinearLayout tvPaper;

  @NonNull
  public final TextView tvPaperTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvYuanFlag;

  /**
   * Held only as a plain View, so any view class is accepted for this id.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout vMaxImage;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the fields is ever
   * null.
   */
  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull XImageView ivImage,
      @NonNull ImageView ivTeacher, @NonNull TextView tvCollection, @NonNull TextView tvContent,
      @NonNull TextView tvGood, @NonNull TextView tvHistoryTime, @NonNull TextView tvOrder,
      @NonNull LinearLayout tvPaper, @NonNull TextView tvPaperTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvSee, @NonNull TextView tvTeacher, @NonNull TextView tvYuanFlag,
      @NonNull View vLine, @NonNull LinearLayout vMaxImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTeacher = ivTeacher;
    this.tvCollection = tvCollection;
    this.tvContent = tvContent;
    this.tvGood = tvGood;
    this.tvHistoryTime = tvHistoryTime;
    this.tvOrder = tvOrder;
    this.tvPaper = tvPaper;
    this.tvPaperTitle = tvPaperTitle;
    this.tvPrice = tvPrice;
    this.tvSee = tvSee;
    this.tvTeacher = tvTeacher;
    this.tvYuanFlag = tvYuanFlag;
    this.vLine = vLine;
    this.vMaxImage = vMaxImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that the
    // returned root, not the parent, is what bind searches.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order, so if several ids are missing only the first is
      // reported. For example, with both tv_good and tv_price absent, the message names tv_good.
      id = R.id.iv_image;
      XImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_history_time;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_paper;
      // The local is a LinearLayout, so a TextView under this id would fail the assignment with
      // ClassCastException.
      LinearLayout tvPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPaper == null) {
        break missingId;
      }

      id = R.id.tv_paper_title;
      TextView tvPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_yuan_flag;
      TextView tvYuanFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanFlag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all fifteen views were found.
      id = R.id.v_max_image;
      LinearLayout vMaxImage = ViewBindings.findChildViewById(rootView, id);
      if (vMaxImage == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // parameters share the TextView type and would compile if swapped.
      return new ItemQuestionBinding((LinearLayout) rootView, ivImage, ivTeacher, tvCollection,
          tvContent, tvGood, tvHistoryTime, tvOrder, tvPaper, tvPaperTitle, tvPrice, tvSee,
          tvTeacher, tvYuanFlag, vLine, vMaxImage);
    }
    // id still holds the id that failed, since each step assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
