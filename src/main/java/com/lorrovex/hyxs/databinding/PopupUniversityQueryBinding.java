/*
 * Maps the popup_university_query layout onto typed fields for a RecyclerView, a SpinKitView and
 * two layout containers. inflate builds the tree, then bind resolves each view once and wraps them
 * with the root LinearLayout. Callers keep the returned binding and read its public final fields.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

public final class PopupUniversityQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUniversity;

  @NonNull
  public final SpinKitView skvLoading;

  @NonNull
  public final LinearLayout vContainer;

  @NonNull
  public final RelativeLayout vDataContainer;

  private PopupUniversityQueryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUniversity, @NonNull SpinKitView skvLoading,
      @NonNull LinearLayout vContainer, @NonNull RelativeLayout vDataContainer) {
    this.rootView = rootView;
    this.rvUniversity = rvUniversity;
    this.skvLoading = skvLoading;
    this.vContainer = vContainer;
    this.vDataContainer = vDataContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUniversityQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUniversityQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout parameters suited to that
    // parent. Adding it afterwards means a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popup_university_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUniversityQueryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the fixed order rvUniversity, skvLoading, vContainer, vDataContainer, and the
    // first null breaks out. For example, if both vContainer and vDataContainer are absent, only
    // vContainer appears in the exception.
    missingId: {
      id = R.id.rvUniversity;
      RecyclerView rvUniversity = ViewBindings.findChildViewById(rootView, id);
      if (rvUniversity == null) {
        break missingId;
      }

      id = R.id.skvLoading;
      SpinKitView skvLoading = ViewBindings.findChildViewById(rootView, id);
      if (skvLoading == null) {
        break missingId;
      }

      id = R.id.vContainer;
      LinearLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.vDataContainer;
      RelativeLayout vDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (vDataContainer == null) {
        break missingId;
      }

      // Arguments are positional, and vContainer and the root share the LinearLayout type, so
      // swapping them would still compile. The root cast throws ClassCastException for a root of
      // another type.
      return new PopupUniversityQueryBinding((LinearLayout) rootView, rvUniversity,
          skvLoading, vContainer, vDataContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
