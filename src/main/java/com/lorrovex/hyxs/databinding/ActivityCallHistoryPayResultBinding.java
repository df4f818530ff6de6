/*
 * Inflates the activity_call_history_pay_result layout and returns a holder whose root is the
 * layout's top LinearLayout and whose one public field is the TextView found under v_success. Both
 * inflate overloads lead into bind. bind looks the view up and calls the private constructor, so
 * every instance is built from a tree already checked for that view.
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

public final class ActivityCallHistoryPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vSuccess;

  private ActivityCallHistoryPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vSuccess) {
    this.rootView = rootView;
    this.vSuccess = vSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallHistoryPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallHistoryPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. Attaching
    // is left to the next step, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_call_history_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallHistoryPayResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v_success;
      TextView vSuccess = ViewBindings.findChildViewById(rootView, id);
      if (vSuccess == null) {
        break missingId;
      }

      return new ActivityCallHistoryPayResultBinding((LinearLayout) rootView, vSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
