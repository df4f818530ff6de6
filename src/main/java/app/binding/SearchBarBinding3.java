/*
 * Holds references to the views of the search_bar3 layout: a LinearLayout root with an EditText,
 * two ImageViews and two FrameLayouts. Both inflate overloads end in bind, which looks each child
 * up by id in order and returns a holder only if all five exist. Otherwise it throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class SearchBarBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from the search_edit id.
   */
  @NonNull
  public final EditText input;

  /**
   * clearButton and searchButton are read from the ivArrowRight and profileIcon ids.
   * HomeActivityBinding also uses these ids, but each lookup searches only under its own root.
   */
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final FrameLayout leftContainer;

  /**
   * Read from the contentContainer id, not one named after the field.
   */
  @NonNull
  public final FrameLayout rightContainer;

  private SearchBarBinding3(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull ImageView clearButton, @NonNull ImageView searchButton,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer) {
    this.rootView = rootView;
    this.input = input;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_bar3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id being looked up when a break happens. Example: if search_edit is found but
   * ivArrowRight is not, the message names R.id.ivArrowRight.
   */
  @NonNull
  public static SearchBarBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_edit;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.leftContainer2;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // Reached only once all five children exist. The cast expects this layout's LinearLayout
      // root.
      return new SearchBarBinding3((LinearLayout) rootView, input, clearButton, searchButton,
          leftContainer, rightContainer);
    }
    // Resolves the saved id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
