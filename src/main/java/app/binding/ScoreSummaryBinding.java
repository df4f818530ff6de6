/*
 * Binds a summary layout made of three included sections, an image and two texts. For each
 * section, bind finds the section's root view and wraps it in an ImageTextItemBinding2 through
 * that class's bind before moving on. The nested bindings therefore exist before the outer binding
 * is built. A missing id stops the sequence and throws a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class ScoreSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three section fields hold nested bindings rather than views; their own views are reached
   * through them.
   */
  @NonNull
  public final ImageTextItemBinding2 sectionOne;

  @NonNull
  public final ImageTextItemBinding2 sectionTwo;

  @NonNull
  public final ImageTextItemBinding2 sectionThree;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ScoreSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageTextItemBinding2 sectionOne, @NonNull ImageTextItemBinding2 sectionTwo,
      @NonNull ImageTextItemBinding2 sectionThree, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionOne;
      // Looked up as a plain View because only its subtree is needed, and that subtree is handed
      // to ImageTextItemBinding2.bind in the next step.
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      ImageTextItemBinding2 binding_sectionOne = ImageTextItemBinding2.bind(sectionOne);

      id = R.id.sectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      ImageTextItemBinding2 binding_sectionTwo = ImageTextItemBinding2.bind(sectionTwo);

      id = R.id.sectionThree;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      ImageTextItemBinding2 binding_sectionThree = ImageTextItemBinding2.bind(sectionThree);

      // Ordering example: if sectionTwo is absent, sectionThree and the remaining views are never
      // looked up, and the message names sectionTwo.
      id = R.id.imageView7;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText7;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root.
      return new ScoreSummaryBinding((LinearLayout) rootView, binding_sectionOne, binding_sectionTwo,
          binding_sectionThree, imageView, titleText, subtitleText);
    }
    // id still holds the last id tried, which is the one whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
