/*
 * Maps the popup_week_multi_select layout onto seven AppCompatCheckBox fields and a submit
 * TextView under a root LinearLayout. inflate builds the tree and passes it to bind, which
 * resolves eight views by ID in a fixed order and stores them through the private constructor.
 * Callers read the checkboxes and the submit view from the returned binding's public final fields.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class PopupWeekMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbWeek1 through cbWeek7 correspond in order to R.id.cb_week_1 through R.id.cb_week_7, so index
   * n in a field name matches n in the ID.
   */
  @NonNull
  public final AppCompatCheckBox cbWeek1;

  @NonNull
  public final AppCompatCheckBox cbWeek2;

  @NonNull
  public final AppCompatCheckBox cbWeek3;

  @NonNull
  public final AppCompatCheckBox cbWeek4;

  @NonNull
  public final AppCompatCheckBox cbWeek5;

  @NonNull
  public final AppCompatCheckBox cbWeek6;

  @NonNull
  public final AppCompatCheckBox cbWeek7;

  @NonNull
  public final TextView tvSubmit;

  private PopupWeekMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbWeek1, @NonNull AppCompatCheckBox cbWeek2,
      @NonNull AppCompatCheckBox cbWeek3, @NonNull AppCompatCheckBox cbWeek4,
      @NonNull AppCompatCheckBox cbWeek5, @NonNull AppCompatCheckBox cbWeek6,
      @NonNull AppCompatCheckBox cbWeek7, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cbWeek1 = cbWeek1;
    this.cbWeek2 = cbWeek2;
    this.cbWeek3 = cbWeek3;
    this.cbWeek4 = cbWeek4;
    this.cbWeek5 = cbWeek5;
    this.cbWeek6 = cbWeek6;
    this.cbWeek7 = cbWeek7;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWeekMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWeekMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent
    // without attaching it. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.popup_week_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWeekMultiSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run from cb_week_1 to cb_week_7 and then tv_submit, and the first null stops
    // the sequence. For example, if cb_week_4 is absent, the exception names it and cb_week_5
    // onward are never searched.
    missingId: {
      id = R.id.cb_week_1;
      AppCompatCheckBox cbWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (cbWeek1 == null) {
        break missingId;
      }

      id = R.id.cb_week_2;
      AppCompatCheckBox cbWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (cbWeek2 == null) {
        break missingId;
      }

      id = R.id.cb_week_3;
      AppCompatCheckBox cbWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (cbWeek3 == null) {
        break missingId;
      }

      id = R.id.cb_week_4;
      AppCompatCheckBox cbWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (cbWeek4 == null) {
        break missingId;
      }

      id = R.id.cb_week_5;
      AppCompatCheckBox cbWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (cbWeek5 == null) {
        break missingId;
      }

      id = R.id.cb_week_6;
      AppCompatCheckBox cbWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (cbWeek6 == null) {
        break missingId;
      }

      id = R.id.cb_week_7;
      AppCompatCheckBox cbWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (cbWeek7 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All seven checkboxes share one type, so the compiler cannot catch a misordered argument.
      // Swapping cbWeek2 and cbWeek3 here would wire each field to the other box. The root cast
      // throws ClassCastException for a non-LinearLayout root.
      return new PopupWeekMultiSelectBinding((LinearLayout) rootView, cbWeek1, cbWeek2, cbWeek3,
          cbWeek4, cbWeek5, cbWeek6, cbWeek7, tvSubmit);
    }
    // id is the ID of the lookup that broke out, resolved to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
