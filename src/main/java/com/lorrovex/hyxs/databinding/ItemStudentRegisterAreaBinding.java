/*
 * Gives typed access to the single required TextView of the item_student_register_area layout.
 * Both inflate overloads build the tree and pass it to bind, which returns a binding or throws if
 * the view is absent.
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

public final class ItemStudentRegisterAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAreaName;

  /**
   * The constructor is private, so it receives its arguments only from bind, which has already
   * checked tvAreaName.
   */
  private ItemStudentRegisterAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAreaName) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentRegisterAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentRegisterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies LayoutParams, and the view is attached only by the
    // addView call that follows.
    View root = inflater.inflate(R.layout.item_student_register_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentRegisterAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one lookup, so whenever the throw below is reached, id equals R.id.tvAreaName.
    missingId: {
      id = R.id.tvAreaName;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStudentRegisterAreaBinding((LinearLayout) rootView, tvAreaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of tvAreaName, since that is the only id that can
    // reach this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
