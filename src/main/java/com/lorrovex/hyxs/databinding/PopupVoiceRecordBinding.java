/*
 * Maps the popup_voice_record layout onto typed fields: a FingerWaveView, two ImageViews, two
 * TextViews and a container. inflate builds the tree, and bind resolves five children by ID. The
 * container is the root view itself, so it comes from a cast rather than a lookup. Callers hold
 * the binding and reach every view through its public final fields.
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
import com.lorrovex.hyxs.widget.FingerWaveView;

public final class PopupVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FingerWaveView fingerWaveView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivVoiceImage;

  @NonNull
  public final TextView tvHoldCancel;

  @NonNull
  public final TextView tvHoldSend;

  /**
   * Refers to the same object as rootView and getRoot(), not to a separate child.
   */
  @NonNull
  public final LinearLayout vContainer;

  private PopupVoiceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FingerWaveView fingerWaveView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivVoiceImage, @NonNull TextView tvHoldCancel, @NonNull TextView tvHoldSend,
      @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.fingerWaveView = fingerWaveView;
    this.ivCancel = ivCancel;
    this.ivVoiceImage = ivVoiceImage;
    this.tvHoldCancel = tvHoldCancel;
    this.tvHoldSend = tvHoldSend;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added to parent only when asked. A null parent with
    // attachToParent true therefore throws at addView.
    View root = inflater.inflate(R.layout.popup_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in order, and the first null breaks out with its ID still in id. For
    // example, a layout missing tvHoldCancel reports that ID, and tvHoldSend is never checked.
    missingId: {
      id = R.id.fingerWaveView;
      FingerWaveView fingerWaveView = ViewBindings.findChildViewById(rootView, id);
      if (fingerWaveView == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivVoiceImage;
      ImageView ivVoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceImage == null) {
        break missingId;
      }

      id = R.id.tvHoldCancel;
      TextView tvHoldCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldCancel == null) {
        break missingId;
      }

      id = R.id.tvHoldSend;
      TextView tvHoldSend = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldSend == null) {
        break missingId;
      }

      // No lookup is done here because a child lookup does not return the root itself. If the root
      // is not a LinearLayout this cast throws ClassCastException instead of the missing-ID error.
      LinearLayout vContainer = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as vContainer, so both fields hold one view.
      return new PopupVoiceRecordBinding((LinearLayout) rootView, fingerWaveView, ivCancel,
          ivVoiceImage, tvHoldCancel, tvHoldSend, vContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
