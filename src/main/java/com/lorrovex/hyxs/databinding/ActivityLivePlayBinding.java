/*
 * Binds activity_live_play: a root LinearLayout with one image view, three text views and a
 * LiveVideoPlayer, located by bind and stored in final fields. inflate and bind follow the same
 * all-or-nothing rule: a binding exists only when all five children were found, and otherwise bind
 * throws, naming the first missing id.
 */
package com.lorrovex.hyxs.databinding;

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

public final class ActivityLivePlayBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The player is only looked up and stored; this class never starts, pauses or releases it.
   */
  @NonNull
  public final LiveVideoPlayer vpLivePlayer;

  private ActivityLivePlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeacher,
      @NonNull TextView tvLiveTime, @NonNull TextView tvTeacherName, @NonNull TextView tvTitle,
      @NonNull LiveVideoPlayer vpLivePlayer) {
    this.rootView = rootView;
    this.ivTeacher = ivTeacher;
    this.tvLiveTime = tvLiveTime;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
    this.vpLivePlayer = vpLivePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params, but never attaches at this point.
    View root = inflater.inflate(R.layout.activity_live_play, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivTeacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup. If only the player is missing, the four lookups before it succeed, then
      // id equals R.id.vpLivePlayer at the break and the message names it.
      id = R.id.vpLivePlayer;
      LiveVideoPlayer vpLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (vpLivePlayer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown
      // here.
      return new ActivityLivePlayBinding((LinearLayout) rootView, ivTeacher, tvLiveTime,
          tvTeacherName, tvTitle, vpLivePlayer);
    }
    // getResourceName gives the package:type/entry form of the id that failed, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
