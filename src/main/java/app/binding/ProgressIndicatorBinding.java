/*
 * Binds an existing view tree to a material LinearProgressIndicator and two text views held in
 * final fields. There is no inflate method, so callers pass a root they already have to bind. bind
 * throws NullPointerException naming the first child id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorrovex.hyxs.R;

/**
 * Material linear progress indicator container binding class.
 * Contains one LinearProgressIndicator and two text views.
 */
public final class ProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ProgressIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind view to binding class.
   *
   * @param rootView Binding root view
   * @return ProgressIndicatorBinding
   */
  @NonNull
  public static ProgressIndicatorBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path reports the view that was being searched.
    int id;
    missingId: {
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // titleText and valueText come from titleText11 and valueText3, and progressBar from
      // progress_bar.
      id = R.id.titleText11;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText3;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the supplied root itself to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ProgressIndicatorBinding((LinearLayout) rootView, progressBar, titleText,
          valueText);
    }
    // Example: if progress_bar is found but titleText11 is not, the message ends with
    // titleText11's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
