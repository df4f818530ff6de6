/*
 * Binds item_health_archives_field, whose LinearLayout root contains one FieldDataView child, and
 * exposes both as fields. inflate creates the layout and passes it to bind, which finds the single
 * child by id and throws, naming it, when it is absent.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.FieldDataView;

public final class ItemHealthArchivesFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldDataView fdvField;

  private ItemHealthArchivesFieldBinding(@NonNull LinearLayout rootView,
      @NonNull FieldDataView fdvField) {
    this.rootView = rootView;
    this.fdvField = fdvField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthArchivesFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthArchivesFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the root is returned rather than the parent; adding
    // to parent happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_health_archives_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthArchivesFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fdvField;
      // Assigning the result to a FieldDataView means that a view with this id but of another type
      // fails with a ClassCastException, not with the missing-view error.
      FieldDataView fdvField = ViewBindings.findChildViewById(rootView, id);
      if (fdvField == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new ItemHealthArchivesFieldBinding((LinearLayout) rootView, fdvField);
    }
    // Reached only when the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
