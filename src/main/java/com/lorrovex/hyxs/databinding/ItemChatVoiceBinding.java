/*
 * Links the item_chat_voice layout to typed view fields. inflate produces the view tree and
 * returns bind's result; bind looks up, by id, an ImageView and a duration TextView for each of
 * the local and remote sides and the two RelativeLayout containers, then passes them with the root
 * to the private constructor. Nothing is cached between calls, so each inflate or bind yields a
 * separate instance tied to one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemChatVoiceBinding implements ViewBinding {
  /**
   * Held privately and exposed via getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocalVoice;

  @NonNull
  public final ImageView ivRemoteVoice;

  @NonNull
  public final TextView tvLocalVoiceDuration;

  @NonNull
  public final TextView tvRemoteVoiceDuration;

  @NonNull
  public final RelativeLayout vChatLocal;

  @NonNull
  public final RelativeLayout vChatRemote;

  private ItemChatVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLocalVoice,
      @NonNull ImageView ivRemoteVoice, @NonNull TextView tvLocalVoiceDuration,
      @NonNull TextView tvRemoteVoiceDuration, @NonNull RelativeLayout vChatLocal,
      @NonNull RelativeLayout vChatRemote) {
    this.rootView = rootView;
    this.ivLocalVoice = ivLocalVoice;
    this.ivRemoteVoice = ivRemoteVoice;
    this.tvLocalVoiceDuration = tvLocalVoiceDuration;
    this.tvRemoteVoiceDuration = tvRemoteVoiceDuration;
    this.vChatLocal = vChatLocal;
    this.vChatRemote = vChatRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller is left to add it to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_voice, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Labelled block: its normal end is unreachable because the last statement returns, so leaving
    // it always means a lookup failed.
    missingId: {
      id = R.id.ivLocalVoice;
      ImageView ivLocalVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalVoice == null) {
        break missingId;
      }

      id = R.id.ivRemoteVoice;
      ImageView ivRemoteVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteVoice == null) {
        break missingId;
      }

      id = R.id.tvLocalVoiceDuration;
      TextView tvLocalVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalVoiceDuration == null) {
        break missingId;
      }

      id = R.id.tvRemoteVoiceDuration;
      TextView tvRemoteVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteVoiceDuration == null) {
        break missingId;
      }

      id = R.id.vChatLocal;
      RelativeLayout vChatLocal = ViewBindings.findChildViewById(rootView, id);
      if (vChatLocal == null) {
        break missingId;
      }

      id = R.id.vChatRemote;
      RelativeLayout vChatRemote = ViewBindings.findChildViewById(rootView, id);
      if (vChatRemote == null) {
        break missingId;
      }

      return new ItemChatVoiceBinding((LinearLayout) rootView, ivLocalVoice, ivRemoteVoice,
          tvLocalVoiceDuration, tvRemoteVoiceDuration, vChatLocal, vChatRemote);
    }
    // getResourceName turns the numeric id into a readable name such as
    // package:id/tvLocalVoiceDuration; it runs only after a lookup failed, never on the success
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
