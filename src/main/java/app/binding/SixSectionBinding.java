/*
 * Binds a layout made of a LinearLayout root holding five LinearLayout sections, exposed as
 * firstSection through fifthSection. Either inflate overload builds the tree and delegates to
 * bind. bind finds the sections in order and throws, naming the first one absent. The root is not
 * one of the sections; getRoot returns it separately.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class SixSectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout firstSection;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;

  public final LinearLayout fourthSection;

  public final LinearLayout fifthSection;

  private SixSectionBinding(LinearLayout rootView, LinearLayout firstSection,
      LinearLayout secondSection, LinearLayout thirdSection, LinearLayout fourthSection,
      LinearLayout fifthSection) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SixSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SixSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root rather than the parent;
    // attaching happens below, only when asked.
    View root = inflater.inflate(R.layout.six_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SixSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A layout with firstSection and secondSection but no thirdSection exits with id set to
    // R.id.thirdSection, and the thrown message carries that resource name.
    missingId: {
      id = R.id.firstSection;
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.secondSection;
      LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.thirdSection;
      LinearLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.fourthSection;
      LinearLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = R.id.fifthSection;
      LinearLayout fifthSection = ViewBindings.findChildViewById(rootView, id);
      if (fifthSection == null) {
        break missingId;
      }

      // Sections are passed first to fifth, matching the constructor's parameters. All share one
      // type, so a swap would compile unnoticed.
      return new SixSectionBinding((LinearLayout) rootView, firstSection, secondSection,
          thirdSection, fourthSection, fifthSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
