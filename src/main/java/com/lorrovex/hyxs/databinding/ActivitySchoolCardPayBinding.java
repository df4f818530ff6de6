/*
 * Gives typed, final access to the views of the school card payment layout, so callers use fields
 * instead of looking up ids. An instance is made by either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind directly on a view that is already
 * inflated. bind looks up every required id under that root in a fixed order. It then either
 * builds the holder or throws, naming the first id it could not find. getRoot hands back the outer
 * LinearLayout that all the fields sit under.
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

/**
 * Every public field is final and set once by the private constructor, so a binding always points
 * at the views of the one layout instance it was built from.
 */
public final class ActivitySchoolCardPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivScenePhoto;

  @NonNull
  public final ImageView ivStudentImage;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvMoney100;

  @NonNull
  public final TextView tvMoney50;

  @NonNull
  public final TextView tvRechargeHistory;

  @NonNull
  public final TextView tvStudentGrade;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final LinearLayout vFee;

  @NonNull
  public final LinearLayout vPay;

  @NonNull
  public final LinearLayout vPayByAliPay;

  @NonNull
  public final LinearLayout vPayByBank;

  @NonNull
  public final LinearLayout vPayByWeChat;

  @NonNull
  public final LinearLayout vPayWayLoading;

  @NonNull
  public final LinearLayout vRate;

  @NonNull
  public final LinearLayout vScenePhoto;

  /**
   * The constructor takes arguments by position, and tvRate and vRate come last here, unlike the
   * field order above, so the call in bind must follow this parameter order exactly.
   */
  private ActivitySchoolCardPayBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull ImageView ivScenePhoto, @NonNull ImageView ivStudentImage,
      @NonNull TextView tvBankCard, @NonNull TextView tvFee, @NonNull TextView tvInfo,
      @NonNull TextView tvMoney100, @NonNull TextView tvMoney50, @NonNull TextView tvRechargeHistory,
      @NonNull TextView tvStudentGrade, @NonNull TextView tvStudentName,
      @NonNull TextView tvSubmit, @NonNull LinearLayout vFee, @NonNull LinearLayout vPay,
      @NonNull LinearLayout vPayByAliPay, @NonNull LinearLayout vPayByBank,
      @NonNull LinearLayout vPayByWeChat, @NonNull LinearLayout vPayWayLoading,
      @NonNull LinearLayout vScenePhoto, @NonNull TextView tvRate, @NonNull LinearLayout vRate) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivScenePhoto = ivScenePhoto;
    this.ivStudentImage = ivStudentImage;
    this.tvBankCard = tvBankCard;
    this.tvFee = tvFee;
    this.tvInfo = tvInfo;
    this.tvMoney100 = tvMoney100;
    this.tvMoney50 = tvMoney50;
    this.tvRechargeHistory = tvRechargeHistory;
    this.tvStudentGrade = tvStudentGrade;
    this.tvStudentName = tvStudentName;
    this.tvSubmit = tvSubmit;
    this.vFee = vFee;
    this.vPay = vPay;
    this.vPayByAliPay = vPayByAliPay;
    this.vPayByBank = vPayByBank;
    this.vPayByWeChat = vPayByWeChat;
    this.vPayWayLoading = vPayWayLoading;
    this.vScenePhoto = vScenePhoto;
    this.tvRate = tvRate;
    this.vRate = vRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached view tree that the caller attaches itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, because inflate would otherwise
    // return the parent instead of the layout root, and bind needs the root; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_school_card_pay, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call fails
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolCardPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. The code after the block can then name it; lookups stop at the first missing
    // view, so only that one is reported.
    missingId: {
      id = R.id.etMoney;
      // The result type is inferred from the assignment, so a view with this id that is not an
      // EditText fails here with a ClassCastException rather than a null.
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.ivScenePhoto;
      ImageView ivScenePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivScenePhoto == null) {
        break missingId;
      }

      id = R.id.ivStudentImage;
      ImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImage == null) {
        break missingId;
      }

      id = R.id.tvBankCard;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMoney100;
      TextView tvMoney100 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney100 == null) {
        break missingId;
      }

      id = R.id.tvMoney50;
      TextView tvMoney50 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney50 == null) {
        break missingId;
      }

      id = R.id.tvRechargeHistory;
      TextView tvRechargeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeHistory == null) {
        break missingId;
      }

      id = R.id.tvStudentGrade;
      TextView tvStudentGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentGrade == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vFee;
      LinearLayout vFee = ViewBindings.findChildViewById(rootView, id);
      if (vFee == null) {
        break missingId;
      }

      id = R.id.vPay;
      LinearLayout vPay = ViewBindings.findChildViewById(rootView, id);
      if (vPay == null) {
        break missingId;
      }

      id = R.id.vPayByAliPay;
      LinearLayout vPayByAliPay = ViewBindings.findChildViewById(rootView, id);
      if (vPayByAliPay == null) {
        break missingId;
      }

      id = R.id.vPayByBank;
      LinearLayout vPayByBank = ViewBindings.findChildViewById(rootView, id);
      if (vPayByBank == null) {
        break missingId;
      }

      id = R.id.vPayByWeChat;
      LinearLayout vPayByWeChat = ViewBindings.findChildViewById(rootView, id);
      if (vPayByWeChat == null) {
        break missingId;
      }

      id = R.id.vPayWayLoading;
      LinearLayout vPayWayLoading = ViewBindings.findChildViewById(rootView, id);
      if (vPayWayLoading == null) {
        break missingId;
      }

      id = R.id.vScenePhoto;
      LinearLayout vScenePhoto = ViewBindings.findChildViewById(rootView, id);
      if (vScenePhoto == null) {
        break missingId;
      }

      // tvRate and vRate are resolved last, so if several views are missing, one of these is
      // reported only when every earlier id was found.
      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.vRate;
      LinearLayout vRate = ViewBindings.findChildViewById(rootView, id);
      if (vRate == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, and the arguments follow
      // the constructor's parameter order, not the field order.
      return new ActivitySchoolCardPayBinding((LinearLayout) rootView, etMoney, ivScenePhoto,
          ivStudentImage, tvBankCard, tvFee, tvInfo, tvMoney100, tvMoney50, tvRechargeHistory,
          tvStudentGrade, tvStudentName, tvSubmit, vFee, vPay, vPayByAliPay, vPayByBank,
          vPayByWeChat, vPayWayLoading, vScenePhoto, tvRate, vRate);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
