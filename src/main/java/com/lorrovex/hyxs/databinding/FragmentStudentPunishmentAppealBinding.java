/*
 * Binds the fragment_student_punishment_appeal layout to ten typed children held next to the root
 * LinearLayout. They are an EditText, an ImageView, a RecyclerView, a SelectImageView, a
 * SignatureView, two TextViews, a FrameLayout, a NestedScrollView and a RelativeLayout. inflate
 * builds the tree and passes its root to bind, which resolves each ID in field order and throws on
 * the first one it cannot find. Each field's type must match the class declared for its ID in the
 * layout, since a mismatch fails with ClassCastException during bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.SelectImageView;
import com.lorrovex.hyxs.widget.signature.SignatureView;

public final class FragmentStudentPunishmentAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPreAppealMemo;

  @NonNull
  public final ImageView ivPreSignClean;

  /**
   * Bound from resource ID rv_supplement, and tvAddSupplement from tv_add_supplement. These two
   * IDs use snake_case while the rest of this layout's IDs match their field names.
   */
  @NonNull
  public final RecyclerView rvSupplement;

  /**
   * The layout must declare exactly this SelectImageView class under sivPreImage for the typed
   * lookup to succeed.
   */
  @NonNull
  public final SelectImageView sivPreImage;

  /**
   * The layout must declare this SignatureView class under svPreSignView; a different view type
   * there throws ClassCastException in bind.
   */
  @NonNull
  public final SignatureView svPreSignView;

  @NonNull
  public final TextView tvAddSupplement;

  @NonNull
  public final TextView tvPreSubmit;

  @NonNull
  public final FrameLayout vAddSupplementContainer;

  /**
   * findChildViewById searches all descendants, so views nested inside this NestedScrollView or
   * the other containers are still found from the root.
   */
  @NonNull
  public final NestedScrollView vRequestAppeal;

  @NonNull
  public final RelativeLayout vRequestList;

  /**
   * Private, so instances exist only after bind has confirmed that all ten views are present.
   */
  private FragmentStudentPunishmentAppealBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPreAppealMemo, @NonNull ImageView ivPreSignClean,
      @NonNull RecyclerView rvSupplement, @NonNull SelectImageView sivPreImage,
      @NonNull SignatureView svPreSignView, @NonNull TextView tvAddSupplement,
      @NonNull TextView tvPreSubmit, @NonNull FrameLayout vAddSupplementContainer,
      @NonNull NestedScrollView vRequestAppeal, @NonNull RelativeLayout vRequestList) {
    this.rootView = rootView;
    this.etPreAppealMemo = etPreAppealMemo;
    this.ivPreSignClean = ivPreSignClean;
    this.rvSupplement = rvSupplement;
    this.sivPreImage = sivPreImage;
    this.svPreSignView = svPreSignView;
    this.tvAddSupplement = tvAddSupplement;
    this.tvPreSubmit = tvPreSubmit;
    this.vAddSupplementContainer = vAddSupplementContainer;
    this.vRequestAppeal = vRequestAppeal;
    this.vRequestList = vRequestList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentPunishmentAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentPunishmentAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's root, so bind searches the correct tree. The
    // parent, if given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_student_punishment_appeal, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentPunishmentAppealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups proceed in field order. The first null records that ID and jumps past the
    // constructor call to the throw, so only one missing view is reported per failure.
    missingId: {
      EditText etPreAppealMemo = ViewBindings.findChildViewById(rootView, R.id.etPreAppealMemo);
      if (etPreAppealMemo == null) {
        id = R.id.etPreAppealMemo;
        break missingId;
      }

      ImageView ivPreSignClean = ViewBindings.findChildViewById(rootView, R.id.ivPreSignClean);
      if (ivPreSignClean == null) {
        id = R.id.ivPreSignClean;
        break missingId;
      }

      // The lookup uses the snake_case ID rv_supplement even though the local variable is
      // camelCase.
      RecyclerView rvSupplement = ViewBindings.findChildViewById(rootView, R.id.rv_supplement);
      if (rvSupplement == null) {
        id = R.id.rv_supplement;
        break missingId;
      }

      SelectImageView sivPreImage = ViewBindings.findChildViewById(rootView, R.id.sivPreImage);
      if (sivPreImage == null) {
        id = R.id.sivPreImage;
        break missingId;
      }

      SignatureView svPreSignView = ViewBindings.findChildViewById(rootView, R.id.svPreSignView);
      if (svPreSignView == null) {
        id = R.id.svPreSignView;
        break missingId;
      }

      TextView tvAddSupplement = ViewBindings.findChildViewById(rootView, R.id.tv_add_supplement);
      if (tvAddSupplement == null) {
        id = R.id.tv_add_supplement;
        break missingId;
      }

      TextView tvPreSubmit = ViewBindings.findChildViewById(rootView, R.id.tvPreSubmit);
      if (tvPreSubmit == null) {
        id = R.id.tvPreSubmit;
        break missingId;
      }

      FrameLayout vAddSupplementContainer = ViewBindings.findChildViewById(rootView, R.id.vAddSupplementContainer);
      if (vAddSupplementContainer == null) {
        id = R.id.vAddSupplementContainer;
        break missingId;
      }

      NestedScrollView vRequestAppeal = ViewBindings.findChildViewById(rootView, R.id.vRequestAppeal);
      if (vRequestAppeal == null) {
        id = R.id.vRequestAppeal;
        break missingId;
      }

      RelativeLayout vRequestList = ViewBindings.findChildViewById(rootView, R.id.vRequestList);
      if (vRequestList == null) {
        id = R.id.vRequestList;
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root element must be a LinearLayout for
      // this cast.
      return new FragmentStudentPunishmentAppealBinding((LinearLayout) rootView, etPreAppealMemo,
          ivPreSignClean, rvSupplement, sivPreImage, svPreSignView, tvAddSupplement, tvPreSubmit,
          vAddSupplementContainer, vRequestAppeal, vRequestList);
    }
    // The numeric ID is resolved to its package:type/name form, so a missing tvPreSubmit produces
    // a message ending in id/tvPreSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
