/*
 * View binding for the image_picker layout. It inflates or wraps a LinearLayout root and exposes
 * its text input, image selector and count text as public final fields, throwing when any of them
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
import com.lorrovex.hyxs.widget.recycler.SelectImageView;

public final class ImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final SelectImageView imageView;

  @NonNull
  public final EditText inputText;

  private ImagePickerBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
      @NonNull SelectImageView imageView, @NonNull TextView countView) {
    this.rootView = rootView;
    this.countView = countView;
    this.imageView = imageView;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the root through addView before
   * the views are looked up, so a failing bind still leaves the view attached.
   */
  @NonNull
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks input_text, select_image and stockView in that order and stops at the first one
   * missing, which is the only one reported.
   */
  @NonNull
  public static ImagePickerBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.select_image;
      SelectImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // countView is filled from the stockView id.
      id = R.id.stockView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ImagePickerBinding((LinearLayout) rootView, inputText, imageView, countView);
    }
    // Reports the first missing id by its resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
