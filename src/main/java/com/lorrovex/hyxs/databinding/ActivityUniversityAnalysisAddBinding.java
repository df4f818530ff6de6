/*
 * Binds the activity_university_analysis_add layout: a LinearLayout root with a title EditText,
 * nine included sections each exposed as a ShadowInputBinding, five TextViews and three
 * LinearLayout containers. The inflate overloads inflate the layout and pass its root to bind.
 * bind makes 18 id lookups in a fixed order and wraps each included section by calling
 * ShadowInputBinding.bind on the view it found. The constructor runs only after every lookup
 * succeeds. Callers reach the controls inside an included section through that section's
 * ShadowInputBinding field rather than through a View field here. The first missing id stops
 * binding with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ShadowInputBinding;
import com.lorrovex.hyxs.R;

public final class ActivityUniversityAnalysisAddBinding implements ViewBinding {
  /**
   * Same view that bind received; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  /**
   * Holds the binding for the included view i_di_li, not the included view itself; the other eight
   * ShadowInputBinding fields follow the same pattern.
   */
  @NonNull
  public final ShadowInputBinding iDiLi;

  @NonNull
  public final ShadowInputBinding iHuaXue;

  @NonNull
  public final ShadowInputBinding iLiShi;

  @NonNull
  public final ShadowInputBinding iShengWu;

  @NonNull
  public final ShadowInputBinding iShuXue;

  @NonNull
  public final ShadowInputBinding iWuLi;

  @NonNull
  public final ShadowInputBinding iYingYu;

  @NonNull
  public final ShadowInputBinding iYuWen;

  @NonNull
  public final ShadowInputBinding iZhengZhi;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSelectScore;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout vDate;

  @NonNull
  public final LinearLayout vProvince;

  @NonNull
  public final LinearLayout vType;

  /**
   * Nine ShadowInputBinding arguments sit between etTitle and tvDate, in the same order as the
   * lookups in bind, so reordering either place means reordering both.
   */
  private ActivityUniversityAnalysisAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTitle, @NonNull ShadowInputBinding iDiLi,
      @NonNull ShadowInputBinding iHuaXue,
      @NonNull ShadowInputBinding iLiShi,
      @NonNull ShadowInputBinding iShengWu,
      @NonNull ShadowInputBinding iShuXue,
      @NonNull ShadowInputBinding iWuLi,
      @NonNull ShadowInputBinding iYingYu,
      @NonNull ShadowInputBinding iYuWen,
      @NonNull ShadowInputBinding iZhengZhi, @NonNull TextView tvDate,
      @NonNull TextView tvProvince, @NonNull TextView tvSelectScore, @NonNull TextView tvSubmit,
      @NonNull TextView tvType, @NonNull LinearLayout vDate, @NonNull LinearLayout vProvince,
      @NonNull LinearLayout vType) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.iDiLi = iDiLi;
    this.iHuaXue = iHuaXue;
    this.iLiShi = iLiShi;
    this.iShengWu = iShengWu;
    this.iShuXue = iShuXue;
    this.iWuLi = iWuLi;
    this.iYingYu = iYingYu;
    this.iYuWen = iYuWen;
    this.iZhengZhi = iZhengZhi;
    this.tvDate = tvDate;
    this.tvProvince = tvProvince;
    this.tvSelectScore = tvSelectScore;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
    this.vDate = vDate;
    this.vProvince = vProvince;
    this.vType = vType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversityAnalysisAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout params are dropped
    // and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityAnalysisAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflate time, so the returned root is the layout's own root;
    // the parent, when given, only supplies layout params before the addView below.
    View root = inflater.inflate(R.layout.activity_university_analysis_add, parent, false);
    // A true flag assumes a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversityAnalysisAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and reaches the throw with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // Included sections are first fetched as plain Views and checked for null, so
      // ShadowInputBinding.bind is only ever given a view that exists.
      id = R.id.i_di_li;
      View iDiLi = ViewBindings.findChildViewById(rootView, id);
      if (iDiLi == null) {
        break missingId;
      }
      // Built immediately after its lookup; if a later lookup fails, the bindings already made for
      // earlier sections are discarded along with the rest.
      ShadowInputBinding binding_iDiLi = ShadowInputBinding.bind(iDiLi);

      // For example, if i_di_li is present but i_hua_xue is not, id is R.id.i_hua_xue at the
      // break, the message names i_hua_xue, and none of the later views are searched.
      id = R.id.i_hua_xue;
      View iHuaXue = ViewBindings.findChildViewById(rootView, id);
      if (iHuaXue == null) {
        break missingId;
      }
      ShadowInputBinding binding_iHuaXue = ShadowInputBinding.bind(iHuaXue);

      id = R.id.i_li_shi;
      View iLiShi = ViewBindings.findChildViewById(rootView, id);
      if (iLiShi == null) {
        break missingId;
      }
      ShadowInputBinding binding_iLiShi = ShadowInputBinding.bind(iLiShi);

      id = R.id.i_sheng_wu;
      View iShengWu = ViewBindings.findChildViewById(rootView, id);
      if (iShengWu == null) {
        break missingId;
      }
      ShadowInputBinding binding_iShengWu = ShadowInputBinding.bind(iShengWu);

      id = R.id.i_shu_xue;
      View iShuXue = ViewBindings.findChildViewById(rootView, id);
      if (iShuXue == null) {
        break missingId;
      }
      ShadowInputBinding binding_iShuXue = ShadowInputBinding.bind(iShuXue);

      id = R.id.i_wu_li;
      View iWuLi = ViewBindings.findChildViewById(rootView, id);
      if (iWuLi == null) {
        break missingId;
      }
      ShadowInputBinding binding_iWuLi = ShadowInputBinding.bind(iWuLi);

      id = R.id.i_ying_yu;
      View iYingYu = ViewBindings.findChildViewById(rootView, id);
      if (iYingYu == null) {
        break missingId;
      }
      ShadowInputBinding binding_iYingYu = ShadowInputBinding.bind(iYingYu);

      id = R.id.i_yu_wen;
      View iYuWen = ViewBindings.findChildViewById(rootView, id);
      if (iYuWen == null) {
        break missingId;
      }
      ShadowInputBinding binding_iYuWen = ShadowInputBinding.bind(iYuWen);

      id = R.id.i_zheng_zhi;
      View iZhengZhi = ViewBindings.findChildViewById(rootView, id);
      if (iZhengZhi == null) {
        break missingId;
      }
      ShadowInputBinding binding_iZhengZhi = ShadowInputBinding.bind(iZhengZhi);

      // After the nine included sections, the remaining lookups are plain views passed straight to
      // the constructor without wrapping.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_select_score;
      TextView tvSelectScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectScore == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_date;
      LinearLayout vDate = ViewBindings.findChildViewById(rootView, id);
      if (vDate == null) {
        break missingId;
      }

      id = R.id.v_province;
      LinearLayout vProvince = ViewBindings.findChildViewById(rootView, id);
      if (vProvince == null) {
        break missingId;
      }

      id = R.id.v_type;
      LinearLayout vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // a ClassCastException here, after all 18 lookups have succeeded.
      return new ActivityUniversityAnalysisAddBinding((LinearLayout) rootView, etTitle,
          binding_iDiLi, binding_iHuaXue, binding_iLiShi, binding_iShengWu, binding_iShuXue,
          binding_iWuLi, binding_iYingYu, binding_iYuWen, binding_iZhengZhi, tvDate, tvProvince,
          tvSelectScore, tvSubmit, tvType, vDate, vProvince, vType);
    }
    // getResourceName converts the failed id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
