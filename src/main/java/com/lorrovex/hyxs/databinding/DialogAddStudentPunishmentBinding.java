/*
 * Binds layout dialog_add_student_punishment, a LinearLayout root holding an EditText, a
 * SelectImageView and a TextView, and exposes them as final fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds each view by id in turn and throws, naming the
 * id, as soon as one is missing.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.SelectImageView;

public final class DialogAddStudentPunishmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMemo;

  /**
   * The app's SelectImageView found under sivImage; a different view class under that id fails the
   * typed assignment in bind.
   */
  @NonNull
  public final SelectImageView sivImage;

  @NonNull
  public final TextView tvSend;

  private DialogAddStudentPunishmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMemo, @NonNull SelectImageView sivImage, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etMemo = etMemo;
    this.sivImage = sivImage;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddStudentPunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddStudentPunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; when attachToParent is true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_student_punishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddStudentPunishmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run etMemo, sivImage, then tvSend, so if several are missing, only the first in that
    // order is reported.
    missingId: {
      id = R.id.etMemo;
      EditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.sivImage;
      SelectImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogAddStudentPunishmentBinding((LinearLayout) rootView, etMemo, sivImage,
          tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
