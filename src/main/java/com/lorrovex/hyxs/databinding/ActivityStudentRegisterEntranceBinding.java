/*
 * Gives typed access to the activity_student_register_entrance layout, which must have a
 * LinearLayout root containing a RecyclerView with id rv_main. Both inflate overloads end in bind,
 * which fails fast with a NullPointerException naming rv_main if that view is absent.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityStudentRegisterEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  private ActivityStudentRegisterEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentRegisterEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentRegisterEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root that bind casts; parent, when
    // present, only supplies layout params and is attached to below.
    View root = inflater.inflate(R.layout.activity_student_register_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentRegisterEntranceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.rv_main;
      // findChildViewById searches the root's descendants, not the root itself, so rv_main cannot
      // be the root's own id.
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityStudentRegisterEntranceBinding((LinearLayout) rootView, rvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
