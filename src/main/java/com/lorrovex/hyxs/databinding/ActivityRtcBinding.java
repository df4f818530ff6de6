/*
 * Binds the views of the activity_rtc layout to typed fields under a RelativeLayout root. The
 * fields are two ImageViews, a RecyclerView, a SophonSurfaceView, five TextViews and eight
 * LinearLayouts, plus vContainer, which is the root itself. Both inflate overloads inflate the
 * layout and pass it to bind. bind finds seventeen children by id in a fixed order, takes
 * vContainer by casting the root, and calls the private constructor only once every lookup has
 * succeeded. The first id that cannot be found is reported by name in a NullPointerException, so
 * no instance is built with a null view.
 */
package com.lorrovex.hyxs.databinding;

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

public final class ActivityRtcBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as vContainer, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoRemoteAvatar;

  @NonNull
  public final ImageView ivVoiceRemoteAvatar;

  @NonNull
  public final RecyclerView rvRemoteUserVideo;

  /**
   * Typed as org.webrtc.sdk's SophonSurfaceView. If the view under R.id.ssvMain is another class,
   * the assignment in bind throws a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final SophonSurfaceView ssvMain;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoRemoteName;

  @NonNull
  public final TextView tvVoiceInfo;

  @NonNull
  public final TextView tvVoiceRemoteName;

  @NonNull
  public final LinearLayout vBtnAnswer;

  @NonNull
  public final LinearLayout vBtnCancel;

  @NonNull
  public final LinearLayout vBtnSwitchCamera;

  @NonNull
  public final LinearLayout vBtnSwitchVoice;

  /**
   * Not looked up by id: bind fills it with the cast root. Changes made through vContainer and
   * through getRoot() therefore act on one view.
   */
  @NonNull
  public final RelativeLayout vContainer;

  @NonNull
  public final LinearLayout vControlContainer;

  @NonNull
  public final LinearLayout vTitleBar;

  @NonNull
  public final LinearLayout vVideoInfo;

  @NonNull
  public final LinearLayout vVoiceInfo;

  /**
   * Private; only bind calls it, after null-checking each looked-up view. The root arrives twice,
   * as rootView and as vContainer.
   */
  private ActivityRtcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideoRemoteAvatar,
      @NonNull ImageView ivVoiceRemoteAvatar, @NonNull RecyclerView rvRemoteUserVideo,
      @NonNull SophonSurfaceView ssvMain, @NonNull TextView tvTimeDuration,
      @NonNull TextView tvVideoInfo, @NonNull TextView tvVideoRemoteName,
      @NonNull TextView tvVoiceInfo, @NonNull TextView tvVoiceRemoteName,
      @NonNull LinearLayout vBtnAnswer, @NonNull LinearLayout vBtnCancel,
      @NonNull LinearLayout vBtnSwitchCamera, @NonNull LinearLayout vBtnSwitchVoice,
      @NonNull RelativeLayout vContainer, @NonNull LinearLayout vControlContainer,
      @NonNull LinearLayout vTitleBar, @NonNull LinearLayout vVideoInfo,
      @NonNull LinearLayout vVoiceInfo) {
    this.rootView = rootView;
    this.ivVideoRemoteAvatar = ivVideoRemoteAvatar;
    this.ivVoiceRemoteAvatar = ivVoiceRemoteAvatar;
    this.rvRemoteUserVideo = rvRemoteUserVideo;
    this.ssvMain = ssvMain;
    this.tvTimeDuration = tvTimeDuration;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoRemoteName = tvVideoRemoteName;
    this.tvVoiceInfo = tvVoiceInfo;
    this.tvVoiceRemoteName = tvVoiceRemoteName;
    this.vBtnAnswer = vBtnAnswer;
    this.vBtnCancel = vBtnCancel;
    this.vBtnSwitchCamera = vBtnSwitchCamera;
    this.vBtnSwitchVoice = vBtnSwitchVoice;
    this.vContainer = vContainer;
    this.vControlContainer = vControlContainer;
    this.vTitleBar = vTitleBar;
    this.vVideoInfo = vVideoInfo;
    this.vVoiceInfo = vVoiceInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, never by the inflater. With attachToRoot true the
    // inflater would return the parent, but bind must receive the inflated root; the parent here
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_rtc, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtcBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view.
    // For example, if the first three views are found but ssvMain is not, id is R.id.ssvMain and
    // the thirteen later lookups never run.
    missingId: {
      id = R.id.ivVideoRemoteAvatar;
      ImageView ivVideoRemoteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRemoteAvatar == null) {
        break missingId;
      }

      id = R.id.ivVoiceRemoteAvatar;
      ImageView ivVoiceRemoteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceRemoteAvatar == null) {
        break missingId;
      }

      id = R.id.rvRemoteUserVideo;
      RecyclerView rvRemoteUserVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvRemoteUserVideo == null) {
        break missingId;
      }

      id = R.id.ssvMain;
      SophonSurfaceView ssvMain = ViewBindings.findChildViewById(rootView, id);
      if (ssvMain == null) {
        break missingId;
      }

      id = R.id.tvTimeDuration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoInfo;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvVideoRemoteName;
      TextView tvVideoRemoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRemoteName == null) {
        break missingId;
      }

      id = R.id.tvVoiceInfo;
      TextView tvVoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceInfo == null) {
        break missingId;
      }

      id = R.id.tvVoiceRemoteName;
      TextView tvVoiceRemoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceRemoteName == null) {
        break missingId;
      }

      id = R.id.vBtnAnswer;
      LinearLayout vBtnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (vBtnAnswer == null) {
        break missingId;
      }

      id = R.id.vBtnCancel;
      LinearLayout vBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (vBtnCancel == null) {
        break missingId;
      }

      id = R.id.vBtnSwitchCamera;
      LinearLayout vBtnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.vBtnSwitchVoice;
      LinearLayout vBtnSwitchVoice = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSwitchVoice == null) {
        break missingId;
      }

      // The root is taken by a cast with no lookup and no null check, so it can never trigger a
      // break. id still holds R.id.vBtnSwitchVoice at this point, which matters to nothing because
      // the next step overwrites it before searching.
      RelativeLayout vContainer = (RelativeLayout) rootView;

      id = R.id.vControlContainer;
      LinearLayout vControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (vControlContainer == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      LinearLayout vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.vVideoInfo;
      LinearLayout vVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (vVideoInfo == null) {
        break missingId;
      }

      id = R.id.vVoiceInfo;
      LinearLayout vVoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (vVoiceInfo == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups succeed. rootView is passed twice, and a root that is
      // not a RelativeLayout throws a ClassCastException at the first cast.
      return new ActivityRtcBinding((RelativeLayout) rootView, ivVideoRemoteAvatar,
          ivVoiceRemoteAvatar, rvRemoteUserVideo, ssvMain, tvTimeDuration, tvVideoInfo,
          tvVideoRemoteName, tvVoiceInfo, tvVoiceRemoteName, vBtnAnswer, vBtnCancel,
          vBtnSwitchCamera, vBtnSwitchVoice, vContainer, vControlContainer, vTitleBar, vVideoInfo,
          vVoiceInfo);
    }
    // Reached only through a break. getResourceName gives the full name of the id left in id, so
    // the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
