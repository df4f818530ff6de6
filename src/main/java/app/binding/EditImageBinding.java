/*
 * Wraps an inflated edit_image layout, holding its root LinearLayout, the input EditText and the
 * confirm TextView. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, then hands it to bind. bind looks up each required child by id and fails fast if any
 * is absent.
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

/**
 * View binding for layout edit_image: an input box and its confirm button (written from its
 * caller, CallLimitPopup).
 */
public final class EditImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView btnConfirm;

  private EditImageBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent while leaving
    // attachment to the flag checked below.
    View root = inflater.inflate(R.layout.edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early at the first missing view, and id still holds that view's id,
    // which names it in the exception.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new EditImageBinding((LinearLayout) rootView, etInput, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
