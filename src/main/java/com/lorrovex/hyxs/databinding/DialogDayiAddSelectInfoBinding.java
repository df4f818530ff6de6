/*
 * Binds layout dialog_dayi_add_select_info, a LinearLayout root holding three EditTexts, three
 * Spinners and a nested LinearLayout, and exposes all seven as final fields. The inflate overloads
 * inflate the layout and pass its root to bind, which can also bind an already inflated root. bind
 * checks the ids one by one and returns an instance only when all are found. If one is missing, it
 * throws NullPointerException naming that id's resource.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class DialogDayiAddSelectInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other EditText fields are bound only by id; their content is left to callers.
   */
  @NonNull
  public final EditText dialogDayiAddSelectInfoJie;

  @NonNull
  public final Spinner dialogDayiAddSelectInfoKemu;

  @NonNull
  public final Spinner dialogDayiAddSelectInfoNianji;

  /**
   * A LinearLayout inside the root, exposed as is, for example to add views to it or show and hide
   * it as one unit.
   */
  @NonNull
  public final LinearLayout dialogDayiAddSelectInfoSub;

  @NonNull
  public final EditText dialogDayiAddSelectInfoTi;

  @NonNull
  public final Spinner dialogDayiAddSelectInfoVersion;

  @NonNull
  public final EditText dialogDayiAddSelectInfoZhang;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private DialogDayiAddSelectInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogDayiAddSelectInfoJie, @NonNull Spinner dialogDayiAddSelectInfoKemu,
      @NonNull Spinner dialogDayiAddSelectInfoNianji,
      @NonNull LinearLayout dialogDayiAddSelectInfoSub, @NonNull EditText dialogDayiAddSelectInfoTi,
      @NonNull Spinner dialogDayiAddSelectInfoVersion,
      @NonNull EditText dialogDayiAddSelectInfoZhang) {
    this.rootView = rootView;
    this.dialogDayiAddSelectInfoJie = dialogDayiAddSelectInfoJie;
    this.dialogDayiAddSelectInfoKemu = dialogDayiAddSelectInfoKemu;
    this.dialogDayiAddSelectInfoNianji = dialogDayiAddSelectInfoNianji;
    this.dialogDayiAddSelectInfoSub = dialogDayiAddSelectInfoSub;
    this.dialogDayiAddSelectInfoTi = dialogDayiAddSelectInfoTi;
    this.dialogDayiAddSelectInfoVersion = dialogDayiAddSelectInfoVersion;
    this.dialogDayiAddSelectInfoZhang = dialogDayiAddSelectInfoZhang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayiAddSelectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayiAddSelectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; if attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dayi_add_select_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayiAddSelectInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go jie, kemu, nianji, sub, ti, version, zhang, and the first missing id in that
    // sequence is the one reported, even when later ones are missing too.
    missingId: {
      id = R.id.dialog_dayi_add_select_info_jie;
      EditText dialogDayiAddSelectInfoJie = ViewBindings.findChildViewById(rootView, id);
      if (dialogDayiAddSelectInfoJie == null) {
        break missingId;
      }

      id = R.id.dialog_dayi_add_select_info_kemu;
      Spinner dialogDayiAddSelectInfoKemu = ViewBindings.findChildViewById(rootView, id);
      if (dialogDayiAddSelectInfoKemu == null) {
        break missingId;
      }

      // As with kemu and version, a view under this id that is not a Spinner fails the typed
      // assignment with ClassCastException.
      id = R.id.dialog_dayi_add_select_info_nianji;
      Spinner dialogDayiAddSelectInfoNianji = ViewBindings.findChildViewById(rootView, id);
      if (dialogDayiAddSelectInfoNianji == null) {
        break missingId;
      }

      id = R.id.dialog_dayi_add_select_info_sub;
      LinearLayout dialogDayiAddSelectInfoSub = ViewBindings.findChildViewById(rootView, id);
      if (dialogDayiAddSelectInfoSub == null) {
        break missingId;
      }

      id = R.id.dialog_dayi_add_select_info_ti;
      EditText dialogDayiAddSelectInfoTi = ViewBindings.findChildViewById(rootView, id);
      if (dialogDayiAddSelectInfoTi == null) {
        break missingId;
      }

      id = R.id.dialog_dayi_add_select_info_version;
      Spinner dialogDayiAddSelectInfoVersion = ViewBindings.findChildViewById(rootView, id);
      if (dialogDayiAddSelectInfoVersion == null) {
        break missingId;
      }

      id = R.id.dialog_dayi_add_select_info_zhang;
      EditText dialogDayiAddSelectInfoZhang = ViewBindings.findChildViewById(rootView, id);
      if (dialogDayiAddSelectInfoZhang == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogDayiAddSelectInfoBinding((LinearLayout) rootView, dialogDayiAddSelectInfoJie,
          dialogDayiAddSelectInfoKemu, dialogDayiAddSelectInfoNianji, dialogDayiAddSelectInfoSub,
          dialogDayiAddSelectInfoTi, dialogDayiAddSelectInfoVersion, dialogDayiAddSelectInfoZhang);
    }
    // Example: if every view but dialog_dayi_add_select_info_ti exists, the loop breaks there, so
    // the message ends with a name of the form package:id/dialog_dayi_add_select_info_ti.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
