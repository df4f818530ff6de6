/*
 * Binds the activity_online_question_complete layout, a LinearLayout root holding four TextViews,
 * to one holder object. Either inflate overload creates the views and passes the root to bind.
 * bind fetches all four children by ID before constructing the holder, so a returned binding never
 * has an unset field.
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

public final class ActivityOnlineQuestionCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvCorrectPercentage;

  @NonNull
  public final TextView tvSubmit;

  private ActivityOnlineQuestionCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllCount, @NonNull TextView tvCorrectCount,
      @NonNull TextView tvCorrectPercentage, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tvAllCount = tvAllCount;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCorrectPercentage = tvCorrectPercentage;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineQuestionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineQuestionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Instead the root is added to parent
    // afterwards, once it has received the parent's layout params.
    View root = inflater.inflate(R.layout.activity_online_question_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tv_all_count, tv_correct_count, tv_correct_percentage, tv_submit.
   * Only the first missing one is reported, so a layout missing two of them shows just the earlier
   * name.
   */
  @NonNull
  public static ActivityOnlineQuestionCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_correct_count;
      TextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_correct_percentage;
      TextView tvCorrectPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectPercentage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root fails with ClassCastException only
      // after every child lookup succeeded.
      return new ActivityOnlineQuestionCompleteBinding((LinearLayout) rootView, tvAllCount,
          tvCorrectCount, tvCorrectPercentage, tvSubmit);
    }
    // Reached only via break, when id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
