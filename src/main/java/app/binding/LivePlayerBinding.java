/*
 * Wraps the live_player layout and gives typed access to a cover image, three text views and a
 * LiveVideoPlayer. inflate creates the tree and delegates to bind. bind looks up the five children
 * in order and throws NullPointerException naming the first absent id, so a returned binding has
 * all fields set.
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
import com.lorrovex.hyxs.widget.LiveVideoPlayer;

/**
 * Live video player view binding class.
 * Contains LiveVideoPlayer view and its three associated text views.
 */
public final class LivePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LiveVideoPlayer player;

  private LivePlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull LiveVideoPlayer player) {
    this.rootView = rootView;
    this.cover = cover;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.player = player;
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
   * @return LivePlayerBinding
   */
  @NonNull
  public static LivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate binding from layout file.
   *
   * @param inflater LayoutInflater
   * @param parent ViewGroup holding binding view
   * @param attachToParent Whether to attach to parent
   * @return LivePlayerBinding
   */
  @NonNull
  public static LivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so root is this layout's own root view even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.live_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view to binding class.
   *
   * @param rootView Binding root view
   * @return LivePlayerBinding
   */
  @NonNull
  public static LivePlayerBinding bind(@NonNull View rootView) {
    // Set before each search, so a break leaves the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // timeText is read from statusText2 and countText from primaryText; cover, nameText and
      // player use matching ids.
      id = R.id.statusText2;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.player;
      // A view with this id that is not a LiveVideoPlayer fails the cast with ClassCastException
      // instead of yielding null.
      LiveVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new LivePlayerBinding((LinearLayout) rootView, cover, nameText, timeText, countText,
          player);
    }
    // Example: with cover and nameText present but statusText2 absent, the message ends in
    // statusText2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
