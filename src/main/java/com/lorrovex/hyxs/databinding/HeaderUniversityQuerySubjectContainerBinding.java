/*
 * Gives typed access to the rvSubject RecyclerView and the vShowMoreSubject container of the
 * header_university_query_subject_container layout. The inflate overloads build the layout and
 * call bind, which resolves both children by id before creating the holder, so a returned binding
 * has no null fields.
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

public final class HeaderUniversityQuerySubjectContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final LinearLayout vShowMoreSubject;

  private HeaderUniversityQuerySubjectContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSubject, @NonNull LinearLayout vShowMoreSubject) {
    this.rootView = rootView;
    this.rvSubject = rvSubject;
    this.vShowMoreSubject = vShowMoreSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUniversityQuerySubjectContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUniversityQuerySubjectContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly below rather than by the inflater, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.header_university_query_subject_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUniversityQuerySubjectContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rvSubject is looked up first; if it is missing, vShowMoreSubject is never searched and id
    // keeps R.id.rvSubject.
    missingId: {
      id = R.id.rvSubject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.vShowMoreSubject;
      LinearLayout vShowMoreSubject = ViewBindings.findChildViewById(rootView, id);
      if (vShowMoreSubject == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot; a different top element throws
      // ClassCastException.
      return new HeaderUniversityQuerySubjectContainerBinding((LinearLayout) rootView, rvSubject,
          vShowMoreSubject);
    }
    // The message ends with the full resource name of the first missing id, such as that of
    // vShowMoreSubject when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
