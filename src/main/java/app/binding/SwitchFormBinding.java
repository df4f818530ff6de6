/*
 * Binds an already inflated form row with a text input, a material switch and three text views
 * under a LinearLayout root. Only bind exists, so the caller inflates the layout and passes its
 * root. bind resolves the five children in order and throws with the first missing id's name.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorrovex.hyxs.R;

public final class SwitchFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText inputField;

  public final SwitchMaterial switchToggle;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView hintView;

  private SwitchFormBinding(LinearLayout rootView, EditText inputField,
      SwitchMaterial switchToggle, TextView titleView, TextView subtitleView, TextView hintView) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.switchToggle = switchToggle;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // inputField is looked up as R.id.nameInput4 and hintView as R.id.hintView3, so the layout
    // must use those ids even though the field names differ.
    missingId: {
      id = R.id.nameInput4;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.switchToggle;
      // The lookup's generic result is cast to SwitchMaterial at this assignment. A view of
      // another class under this id throws ClassCastException instead of the missing-id error.
      SwitchMaterial switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.hintView3;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new SwitchFormBinding((LinearLayout) rootView, inputField, switchToggle, titleView,
          subtitleView, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
