/*
 * Binds the fragment_record_child_s_v layout to a holder with its root LinearLayout and the
 * RecyclerView under ID rv_main. The inflate overloads delegate to bind, which returns the holder
 * or throws a NullPointerException naming the missing ID.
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

public final class FragmentRecordChildSVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  private FragmentRecordChildSVBinding(@NonNull LinearLayout rootView,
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
  public static FragmentRecordChildSVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordChildSVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's root, as bind expects. A non-null parent is
    // needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_record_child_s_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordChildSVBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rv_main also appears in other layouts. The lookup searches only below this rootView, so
      // the shared ID resolves to this layout's list.
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, R.id.rv_main);
      if (rvMain == null) {
        id = R.id.rv_main;
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentRecordChildSVBinding((LinearLayout) rootView, rvMain);
    }
    // Converts the numeric ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
