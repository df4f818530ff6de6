/*
 * Holds the LinearLayout root of activity_growth_archives and its three required children: an
 * ImageView, a RecyclerView and a TextView. Inflating goes through bind, which resolves the
 * children by id in order. bind either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityGrowthArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudentImage;

  @NonNull
  public final RecyclerView rvGrowth;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Private; bind supplies only non-null views.
   */
  private ActivityGrowthArchivesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStudentImage, @NonNull RecyclerView rvGrowth,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivStudentImage = ivStudentImage;
    this.rvGrowth = rvGrowth;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowthArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowthArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here; attaching is a separate step, so bind
    // receives the layout's root.
    View root = inflater.inflate(R.layout.activity_growth_archives, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowthArchivesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If rv_growth is absent, iv_student_image passes, the break leaves id on rv_growth, and that
    // name ends up in the message.
    missingId: {
      id = R.id.iv_student_image;
      ImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImage == null) {
        break missingId;
      }

      id = R.id.rv_growth;
      RecyclerView rvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (rvGrowth == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root class.
      return new ActivityGrowthArchivesBinding((LinearLayout) rootView, ivStudentImage, rvGrowth,
          tvStudentName);
    }
    // Converts the int id to its resource name so the failure points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
