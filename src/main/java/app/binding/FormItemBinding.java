/*
 * View binding for the form_item layout. inflate creates the view tree, and bind looks up five
 * required child views and keeps them in public final fields around a LinearLayout root.
 */
package app.binding;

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

public final class FormItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText valueInput;

  @NonNull
  public final TextView titleView;

  private FormItemBinding(@NonNull LinearLayout rootView, @NonNull TextView actionView,
      @NonNull EditText nameInput, @NonNull EditText valueInput, @NonNull TextView hintView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.hintView = hintView;
    this.nameInput = nameInput;
    this.valueInput = valueInput;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed for layout params, but the root is attached through addView only when
   * attachToParent is true, and then parent must be non-null. Attachment happens before bind, so a
   * failed bind still leaves the root attached.
   */
  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first one not found ends the search, so when
   * several are missing only the first is reported.
   */
  @NonNull
  public static FormItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.nameInput3;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.valueInput;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.titleView7;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FormItemBinding((LinearLayout) rootView, actionView, nameInput, valueInput,
          hintView, titleView);
    }
    // Turns the failing id into its resource name, for example the entry for nameInput3, for the
    // thrown NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
