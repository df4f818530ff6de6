/*
 * Binds layout dialog_getlist, a LinearLayout root holding a ProgressBar, a RecyclerView, an
 * EditText and a title TextView, and exposes them as final fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks each id in a fixed order and builds an
 * instance only when all four are present. Otherwise it throws NullPointerException with the
 * missing id's resource name.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class DialogGetlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ProgressBar under id dialog_getlist_progress; like the other fields it is looked up once in
   * bind and never refreshed.
   */
  @NonNull
  public final ProgressBar dialogGetlistProgress;

  @NonNull
  public final RecyclerView dialogGetlistRv;

  /**
   * The EditText under id dialog_getlist_ss; a view of another class under that id fails the typed
   * assignment in bind.
   */
  @NonNull
  public final EditText dialogGetlistSs;

  @NonNull
  public final TextView dialogGetlistTitle;

  private DialogGetlistBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogGetlistProgress, @NonNull RecyclerView dialogGetlistRv,
      @NonNull EditText dialogGetlistSs, @NonNull TextView dialogGetlistTitle) {
    this.rootView = rootView;
    this.dialogGetlistProgress = dialogGetlistProgress;
    this.dialogGetlistRv = dialogGetlistRv;
    this.dialogGetlistSs = dialogGetlistSs;
    this.dialogGetlistTitle = dialogGetlistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent; attaching is done
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_getlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run progress, rv, ss, title; the first null breaks out with id on that view, and
    // later views are not checked.
    missingId: {
      id = R.id.dialog_getlist_progress;
      ProgressBar dialogGetlistProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetlistProgress == null) {
        break missingId;
      }

      id = R.id.dialog_getlist_rv;
      RecyclerView dialogGetlistRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetlistRv == null) {
        break missingId;
      }

      id = R.id.dialog_getlist_ss;
      EditText dialogGetlistSs = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetlistSs == null) {
        break missingId;
      }

      id = R.id.dialog_getlist_title;
      TextView dialogGetlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetlistTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new DialogGetlistBinding((LinearLayout) rootView, dialogGetlistProgress,
          dialogGetlistRv, dialogGetlistSs, dialogGetlistTitle);
    }
    // Example: if only dialog_getlist_title is absent, the first three lookups pass, id becomes
    // R.id.dialog_getlist_title, and the message ends with a name of the form
    // package:id/dialog_getlist_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
