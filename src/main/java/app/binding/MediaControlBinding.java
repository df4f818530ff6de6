/*
 * View binding for the media_control layout. It wraps a LinearLayout root holding six image
 * buttons, a seek bar, four text views and a bottom RelativeLayout, and exposes each as a public
 * final field. bind checks each of the twelve children before building the object, so a
 * constructed binding never holds a null view. inflate inflates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class MediaControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final TextView lyricView;

  @NonNull
  public final ImageView modeButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView totalTime;

  /**
   * Parameters follow the lookup order in bind rather than the field order; only bind calls this
   * constructor.
   */
  private MediaControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView prevButton,
      @NonNull ImageView playButton, @NonNull ImageView nextButton, @NonNull ImageView modeButton,
      @NonNull ImageView favButton, @NonNull ImageView shareButton, @NonNull SeekBar progressBar,
      @NonNull TextView currentTime, @NonNull TextView totalTime, @NonNull TextView titleView,
      @NonNull TextView lyricView, @NonNull RelativeLayout bottomPanel) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.currentTime = currentTime;
    this.favButton = favButton;
    this.lyricView = lyricView;
    this.modeButton = modeButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.prevButton = prevButton;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.titleView = titleView;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static MediaControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation. Attachment happens only through
   * addView, before bind runs, so a bind failure still leaves the root in parent; attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static MediaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the twelve ids in the order below. The first id not found ends the search, so if
   * both favButton and lyricView were absent, only favButton's id would be reported.
   */
  @NonNull
  public static MediaControlBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.prev_button;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.modeButton;
      ImageView modeButton = ViewBindings.findChildViewById(rootView, id);
      if (modeButton == null) {
        break missingId;
      }

      id = R.id.favButton;
      ImageView favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // progressBar comes from the progress_bar2 id and titleView, further down, from titleView8.
      id = R.id.progress_bar2;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.titleView8;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.lyricView;
      TextView lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      // The last check; reaching the constructor below means all twelve views were found.
      id = R.id.bottomPanel2;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MediaControlBinding((LinearLayout) rootView, prevButton, playButton, nextButton,
          modeButton, favButton, shareButton, progressBar, currentTime, totalTime, titleView,
          lyricView, bottomPanel);
    }
    // Converts the failing id to its resource name so the NullPointerException message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
