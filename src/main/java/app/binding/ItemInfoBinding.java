/*
 * Binds an already inflated row whose root is a LinearLayout, finding five children in a fixed
 * order; there is no inflate method. The fields have different names from the ids they come from,
 * such as nameText from titleView and statusText from primaryText.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout container;

  private ItemInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView nameText, @NonNull TextView valueText, @NonNull TextView statusText,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view: id keeps that view's id, the labeled block is left,
    // and the NullPointerException message ends with its resource name, for example subtitleView
    // when valueText's view is absent.
    missingId: {
      id = R.id.imageView;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.container5;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast to LinearLayout throws if the
      // root is another type.
      return new ItemInfoBinding((LinearLayout) rootView, icon, nameText, valueText, statusText,
          container);
    }
    // getResourceName turns the failing integer id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
