/*
 * Binds the item_timetable layout, a LinearLayout root holding eight TextViews and seven inner
 * LinearLayouts, to typed fields. The views come in numbered pairs 1 to 7, a TextView tvWeekN and
 * a LinearLayout vWeekN, plus one extra TextView, tvWeekId. bind resolves all fifteen ids in a
 * fixed order, TextViews first, and throws on the first absent one, so a returned binding holds
 * every view. Both inflate overloads hand their inflated root to bind.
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

public final class ItemTimetableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvWeek1 to tvWeek7 are separate fields, not an array, so reaching one by a number means
   * choosing the field by hand.
   */
  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final TextView tvWeek5;

  @NonNull
  public final TextView tvWeek6;

  @NonNull
  public final TextView tvWeek7;

  /**
   * tvWeekId stands apart from the numbered set and is looked up after tv_week_7 and before
   * v_week_1.
   */
  @NonNull
  public final TextView tvWeekId;

  /**
   * vWeek1 to vWeek7 share their numbers with the TextViews above.
   */
  @NonNull
  public final LinearLayout vWeek1;

  @NonNull
  public final LinearLayout vWeek2;

  @NonNull
  public final LinearLayout vWeek3;

  @NonNull
  public final LinearLayout vWeek4;

  @NonNull
  public final LinearLayout vWeek5;

  @NonNull
  public final LinearLayout vWeek6;

  @NonNull
  public final LinearLayout vWeek7;

  /**
   * Parameters follow the lookup order in bind: seven TextViews, tvWeekId, then seven
   * LinearLayouts; since all share one of two types, swapping two of the same type would compile
   * and bind the wrong views.
   */
  private ItemTimetableBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeek1,
      @NonNull TextView tvWeek2, @NonNull TextView tvWeek3, @NonNull TextView tvWeek4,
      @NonNull TextView tvWeek5, @NonNull TextView tvWeek6, @NonNull TextView tvWeek7,
      @NonNull TextView tvWeekId, @NonNull LinearLayout vWeek1, @NonNull LinearLayout vWeek2,
      @NonNull LinearLayout vWeek3, @NonNull LinearLayout vWeek4, @NonNull LinearLayout vWeek5,
      @NonNull LinearLayout vWeek6, @NonNull LinearLayout vWeek7) {
    this.rootView = rootView;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
    this.tvWeekId = tvWeekId;
    this.vWeek1 = vWeek1;
    this.vWeek2 = vWeek2;
    this.vWeek3 = vWeek3;
    this.vWeek4 = vWeek4;
    this.vWeek5 = vWeek5;
    this.vWeek6 = vWeek6;
    this.vWeek7 = vWeek7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the return value as the layout root for bind
    // while giving it layout params from parent; attaching is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimetableBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the fifteen lookups, so a break leaves it on the first missing
    // view: if tv_week_1 to tv_week_7 resolve but tv_week_id does not, the exception names
    // tv_week_id and none of the v_week views are searched.
    missingId: {
      id = R.id.tv_week_1;
      TextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.tv_week_2;
      TextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_week_3;
      TextView tvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = R.id.tv_week_4;
      TextView tvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = R.id.tv_week_5;
      TextView tvWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek5 == null) {
        break missingId;
      }

      id = R.id.tv_week_6;
      TextView tvWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek6 == null) {
        break missingId;
      }

      id = R.id.tv_week_7;
      TextView tvWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek7 == null) {
        break missingId;
      }

      id = R.id.tv_week_id;
      TextView tvWeekId = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekId == null) {
        break missingId;
      }

      id = R.id.v_week_1;
      LinearLayout vWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (vWeek1 == null) {
        break missingId;
      }

      id = R.id.v_week_2;
      LinearLayout vWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (vWeek2 == null) {
        break missingId;
      }

      id = R.id.v_week_3;
      LinearLayout vWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (vWeek3 == null) {
        break missingId;
      }

      id = R.id.v_week_4;
      LinearLayout vWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (vWeek4 == null) {
        break missingId;
      }

      id = R.id.v_week_5;
      LinearLayout vWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (vWeek5 == null) {
        break missingId;
      }

      id = R.id.v_week_6;
      LinearLayout vWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (vWeek6 == null) {
        break missingId;
      }

      id = R.id.v_week_7;
      LinearLayout vWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (vWeek7 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new ItemTimetableBinding((LinearLayout) rootView, tvWeek1, tvWeek2, tvWeek3, tvWeek4,
          tvWeek5, tvWeek6, tvWeek7, tvWeekId, vWeek1, vWeek2, vWeek3, vWeek4, vWeek5, vWeek6,
          vWeek7);
    }
    // The message joins the fixed prefix with the id's package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
