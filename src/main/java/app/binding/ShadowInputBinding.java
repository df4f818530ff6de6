/*
 * View binding for an input layout whose root is a ShadowLayout. bind finds an EditText, an
 * ImageView and a TextView by ID and wraps them with the root in a new instance. If a view is
 * missing, it throws a NullPointerException that names the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.lorrovex.hyxs.R;

public final class ShadowInputBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView inputIcon;

  @NonNull
  public final TextView inputLabel;

  private ShadowInputBinding(@NonNull ShadowLayout rootView, @NonNull EditText inputField,
      @NonNull ImageView inputIcon, @NonNull TextView inputLabel) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputIcon = inputIcon;
    this.inputLabel = inputLabel;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputField2;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // inputIcon is read from the successBackground ID and inputLabel from primaryText; these IDs
      // must stay in the layout if the fields are renamed.
      id = R.id.successBackground;
      ImageView inputIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputIcon == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      return new ShadowInputBinding((ShadowLayout) rootView, inputField, inputIcon, inputLabel);
    }
    // Example: if primaryText is absent, the first two lookups succeed and the message ends with
    // id/primaryText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
