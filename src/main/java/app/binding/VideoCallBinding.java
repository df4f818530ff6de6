/*
 * Inflates or wraps the video_call layout, a RelativeLayout tree for a call screen, and holds
 * typed references to twenty-four views. These are buttons, a member RecyclerView, a
 * SophonSurfaceView for video, status and timing texts, control rows and user info panels. inflate
 * builds the tree and calls bind. bind resolves twenty-three of these views by id in a fixed
 * order, then calls the constructor, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

import org.webrtc.sdk.SophonSurfaceView;

public final class VideoCallBinding implements ViewBinding {
  /**
   * Holds the rootView passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView switchCamera;

  /**
   * bind only finds this list and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView memberList;

  /**
   * Typed as SophonSurfaceView, so the view under R.id.videoView must be that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final SophonSurfaceView videoView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout micRow;

  @NonNull
  public final LinearLayout cameraRow;

  @NonNull
  public final LinearLayout speakerRow;

  @NonNull
  public final LinearLayout hangupRow;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final LinearLayout moreRow;

  @NonNull
  public final LinearLayout shareRow;

  @NonNull
  public final LinearLayout inviteRow;

  @NonNull
  public final LinearLayout endRow;

  /**
   * Typed only as View, so any widget class may carry R.id.answerButton, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View answerButton;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Also a plain View; the same holds for R.id.videoInfoPanel.
   */
  @NonNull
  public final View videoInfoPanel;

  @NonNull
  public final TextView videoUsernameText;

  @NonNull
  public final ImageView videoAvatarImage;

  /**
   * Argument order must match the order in bind's call. Many parameters share a type, so a swap
   * would still compile and store the wrong view in a field.
   */
  private VideoCallBinding(@NonNull RelativeLayout root, @NonNull ImageView backButton,
      @NonNull ImageView switchCamera, @NonNull RecyclerView memberList,
      @NonNull SophonSurfaceView videoView, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull TextView durationText,
      @NonNull TextView tipText, @NonNull LinearLayout micRow, @NonNull LinearLayout cameraRow,
      @NonNull LinearLayout speakerRow, @NonNull LinearLayout hangupRow,
      @NonNull RelativeLayout bottomPanel, @NonNull LinearLayout moreRow,
      @NonNull LinearLayout shareRow, @NonNull LinearLayout inviteRow,
      @NonNull LinearLayout endRow, @NonNull View answerButton, @NonNull TextView usernameText, @NonNull ImageView avatarImage, @NonNull View videoInfoPanel, @NonNull TextView videoUsernameText, @NonNull ImageView videoAvatarImage) {
    // Stores each argument as given; no view is checked or changed here.
    this.root = root;
    this.backButton = backButton;
    this.switchCamera = switchCamera;
    this.memberList = memberList;
    this.videoView = videoView;
    this.nameText = nameText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.tipText = tipText;
    this.micRow = micRow;
    this.cameraRow = cameraRow;
    this.speakerRow = speakerRow;
    this.hangupRow = hangupRow;
    this.bottomPanel = bottomPanel;
    this.moreRow = moreRow;
    this.shareRow = shareRow;
    this.inviteRow = inviteRow;
    this.endRow = endRow;
    this.answerButton = answerButton;
    this.usernameText = usernameText;
    this.avatarImage = avatarImage;
    this.videoInfoPanel = videoInfoPanel;
    this.videoUsernameText = videoUsernameText;
    this.videoAvatarImage = videoAvatarImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the RelativeLayout root as the return value. Attaching is done by
    // addView, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block names the one that
    // failed. Example: if every view up to hangupRow resolves but moreRow does not, id is
    // R.id.moreRow when the break happens.
    missingId: {
      id = R.id.backButton;
      // findChildViewById looks among rootView's descendants and yields null for an absent id,
      // which triggers the break.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.memberList;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.videoView;
      SophonSurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.nameText3;
      // nameText3, statusText4 and timeText3 are the layout ids behind the nameText, statusText
      // and timeText fields.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusText4;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText3;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.micRow;
      LinearLayout micRow = ViewBindings.findChildViewById(rootView, id);
      if (micRow == null) {
        break missingId;
      }

      id = R.id.cameraRow;
      LinearLayout cameraRow = ViewBindings.findChildViewById(rootView, id);
      if (cameraRow == null) {
        break missingId;
      }

      id = R.id.speakerRow;
      LinearLayout speakerRow = ViewBindings.findChildViewById(rootView, id);
      if (speakerRow == null) {
        break missingId;
      }

      id = R.id.hangupRow;
      LinearLayout hangupRow = ViewBindings.findChildViewById(rootView, id);
      if (hangupRow == null) {
        break missingId;
      }

      RelativeLayout bottomPanel = (RelativeLayout) rootView;

      id = R.id.moreRow;
      LinearLayout moreRow = ViewBindings.findChildViewById(rootView, id);
      if (moreRow == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout shareRow = ViewBindings.findChildViewById(rootView, id);
      if (shareRow == null) {
        break missingId;
      }

      id = R.id.inviteRow;
      LinearLayout inviteRow = ViewBindings.findChildViewById(rootView, id);
      if (inviteRow == null) {
        break missingId;
      }

      id = R.id.endRow;
      LinearLayout endRow = ViewBindings.findChildViewById(rootView, id);
      if (endRow == null) {
        break missingId;
      }

      id = R.id.answerButton;
      View answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.videoInfoPanel;
      View videoInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoPanel == null) {
        break missingId;
      }

      id = R.id.videoUsernameText;
      TextView videoUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (videoUsernameText == null) {
        break missingId;
      }

      // This is the last lookup: if it fails, every earlier view was found and the message names
      // videoAvatarImage.
      id = R.id.videoAvatarImage;
      ImageView videoAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (videoAvatarImage == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast needs a RelativeLayout
      // root.
      return new VideoCallBinding((RelativeLayout) rootView, backButton, switchCamera, memberList,
          videoView, nameText, statusText, timeText, durationText, tipText, micRow, cameraRow,
          speakerRow, hangupRow, bottomPanel, moreRow, shareRow, inviteRow, endRow, answerButton, usernameText, avatarImage, videoInfoPanel, videoUsernameText, videoAvatarImage);
    }
    // The saved id becomes a full resource name for the exception, and no partial binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
