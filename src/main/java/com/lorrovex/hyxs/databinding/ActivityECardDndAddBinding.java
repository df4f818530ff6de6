/*
 * Inflates the activity_e_card_dnd_add layout and binds ten views from it: seven TextViews and
 * three ConstraintLayouts under v_start, v_end and v_week. The TextView ids come in start, end and
 * week groups, such as tv_start and tv_select_start, plus tv_submit. inflate yields the tree, and
 * bind checks all ten ids in alphabetical order. The private constructor stores them beside the
 * root LinearLayout, and the fields are final after construction.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityECardDndAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSelectEnd;

  @NonNull
  public final TextView tvSelectStart;

  @NonNull
  public final TextView tvSelectWeek;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final ConstraintLayout vEnd;

  @NonNull
  public final ConstraintLayout vStart;

  @NonNull
  public final ConstraintLayout vWeek;

  /**
   * The parameters follow the same order as the lookups in bind, and each field is assigned from
   * its parameter with no conversion.
   */
  private ActivityECardDndAddBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnd,
      @NonNull TextView tvSelectEnd, @NonNull TextView tvSelectStart,
      @NonNull TextView tvSelectWeek, @NonNull TextView tvStart, @NonNull TextView tvSubmit,
      @NonNull TextView tvWeek, @NonNull ConstraintLayout vEnd, @NonNull ConstraintLayout vStart,
      @NonNull ConstraintLayout vWeek) {
    this.rootView = rootView;
    this.tvEnd = tvEnd;
    this.tvSelectEnd = tvSelectEnd;
    this.tvSelectStart = tvSelectStart;
    this.tvSelectWeek = tvSelectWeek;
    this.tvStart = tvStart;
    this.tvSubmit = tvSubmit;
    this.tvWeek = tvWeek;
    this.vEnd = vEnd;
    this.vStart = vStart;
    this.vWeek = vWeek;
  }

  /**
   * Implements ViewBinding.getRoot. Narrowing the return type to LinearLayout lets callers use the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent and no attachment.
   */
  @NonNull
  public static ActivityECardDndAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a holder whose root has been added to parent when attachToParent is true. In that case
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityECardDndAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_e_card_dnd_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityECardDndAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With ten lookups, the first missing id decides the message. If v_end is absent, the seven
    // TextViews are found first, id is set to R.id.v_end, and the break skips v_start and v_week.
    missingId: {
      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_select_end;
      TextView tvSelectEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnd == null) {
        break missingId;
      }

      id = R.id.tv_select_start;
      TextView tvSelectStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStart == null) {
        break missingId;
      }

      id = R.id.tv_select_week;
      TextView tvSelectWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWeek == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v_end;
      ConstraintLayout vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.v_start;
      ConstraintLayout vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      id = R.id.v_week;
      ConstraintLayout vWeek = ViewBindings.findChildViewById(rootView, id);
      if (vWeek == null) {
        break missingId;
      }

      return new ActivityECardDndAddBinding((LinearLayout) rootView, tvEnd, tvSelectEnd,
          tvSelectStart, tvSelectWeek, tvStart, tvSubmit, tvWeek, vEnd, vStart, vWeek);
    }
    // The id is turned into its resource name so the exception text identifies which layout entry
    // is absent, for example a name ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
