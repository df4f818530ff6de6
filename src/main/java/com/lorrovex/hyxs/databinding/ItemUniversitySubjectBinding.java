/*
 * Gives a checked reference to the single text view in the item_university_subject layout, whose
 * root is a LinearLayout. inflate builds the layout and passes its root to bind. bind either
 * returns a binding holding both views or throws a NullPointerException that names the missing id.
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

/**
 * Generated class for layout item_university_subject.xml
 */
public final class ItemUniversitySubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private; bind is the only path that creates an instance, and it does so only after the text
   * view has been found.
   */
  private ItemUniversitySubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved until the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view explicitly, so the returned binding wraps
    // the item root whichever way attachToParent is set; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_university_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversitySubjectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and reaches the throw; success returns from inside
    // it.
    missingId: {
      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ItemUniversitySubjectBinding((LinearLayout) rootView, tvSubject);
    }
    // Converts the id into its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
