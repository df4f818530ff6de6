/*
 * Wraps the image_text2 layout as an icon, a title and a subtitle text view, and two LinearLayout
 * containers. inflate builds the tree from that layout and passes it to bind, and bind can also
 * take a tree built elsewhere. Each child is looked up in a fixed order, and the first one not
 * found ends the lookup with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * Image text view 2 binding class.
 * Contains an icon, two text views and left and right containers.
 */
public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  private ImageTextBinding2(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate binding from layout file.
   *
   * @param inflater LayoutInflater
   * @return ImageTextBinding2
   */
  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate binding from layout file.
   *
   * @param inflater LayoutInflater
   * @param parent ViewGroup holding binding view
   * @param attachToParent Whether to attach to parent
   * @return ImageTextBinding2
   */
  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below so the inflater returns
    // this layout's root, not parent.
    View root = inflater.inflate(R.layout.image_text2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view to binding class.
   *
   * @param rootView Binding root view
   * @return ImageTextBinding2
   */
  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    // Tracks the id being searched; the failure path reads it after any break.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitleText is found by subtitleText3, while the other fields match their id names.
      id = R.id.subtitleText3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; it is never looked up by id.
      return new ImageTextBinding2((LinearLayout) rootView, icon, titleText, subtitleText,
          leftContainer, rightContainer);
    }
    // Example: if icon is found but titleText is not, id is R.id.titleText and the message carries
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
