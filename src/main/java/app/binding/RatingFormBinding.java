package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

/**
 * View binding for a rating form with a comment input, two images, a rating bar and a name label.
 */
public final class RatingFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingName;

  private RatingFormBinding(@NonNull LinearLayout rootView, @NonNull EditText commentInput,
      @NonNull ImageView commentIcon, @NonNull ImageView commentImage,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView ratingName) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.commentIcon = commentIcon;
    this.commentImage = commentImage;
    this.ratingBar = ratingBar;
    this.ratingName = ratingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so that layout params come from the parent while the
    // adding stays under the caller's control.
    View root = inflater.inflate(R.layout.rating_form, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_text;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentImage;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.stockView;
      TextView ratingName = ViewBindings.findChildViewById(rootView, id);
      if (ratingName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails after every child has been found.
      return new RatingFormBinding((LinearLayout) rootView, commentInput, commentIcon,
          commentImage, ratingBar, ratingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
