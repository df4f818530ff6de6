/*
 * Binds the activity_online_radio layout to typed references for twelve child views below a
 * LinearLayout root: six ImageViews, a SeekBar, four TextViews and a RelativeLayout. inflate
 * creates the view tree and passes its root to bind, which resolves the children one by one in
 * declaration order and builds the holder only when all twelve exist. The holder keeps the views
 * as public final fields, so callers read them directly and never search the tree again.
 */
package com.lorrovex.hyxs.databinding;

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

public final class ActivityOnlineRadioBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadioImage;

  @NonNull
  public final ImageView ivRadioPlay;

  @NonNull
  public final ImageView ivRadioToNext;

  @NonNull
  public final ImageView ivRadioToPrevious;

  @NonNull
  public final ImageView ivRadioVolume;

  @NonNull
  public final ImageView ivShowRadioList;

  @NonNull
  public final SeekBar sbRadio;

  @NonNull
  public final TextView tvRadioEndTime;

  @NonNull
  public final TextView tvRadioStartTime;

  @NonNull
  public final TextView tvRadioTime;

  @NonNull
  public final TextView tvRadioTitle;

  @NonNull
  public final RelativeLayout vRadioAnim;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private ActivityOnlineRadioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRadioImage,
      @NonNull ImageView ivRadioPlay, @NonNull ImageView ivRadioToNext,
      @NonNull ImageView ivRadioToPrevious, @NonNull ImageView ivRadioVolume,
      @NonNull ImageView ivShowRadioList, @NonNull SeekBar sbRadio, @NonNull TextView tvRadioEndTime,
      @NonNull TextView tvRadioStartTime, @NonNull TextView tvRadioTime,
      @NonNull TextView tvRadioTitle, @NonNull RelativeLayout vRadioAnim) {
    this.rootView = rootView;
    this.ivRadioImage = ivRadioImage;
    this.ivRadioPlay = ivRadioPlay;
    this.ivRadioToNext = ivRadioToNext;
    this.ivRadioToPrevious = ivRadioToPrevious;
    this.ivRadioVolume = ivRadioVolume;
    this.ivShowRadioList = ivShowRadioList;
    this.sbRadio = sbRadio;
    this.tvRadioEndTime = tvRadioEndTime;
    this.tvRadioStartTime = tvRadioStartTime;
    this.tvRadioTime = tvRadioTime;
    this.tvRadioTitle = tvRadioTitle;
    this.vRadioAnim = vRadioAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root then has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent, while
    // leaving the attach decision to the check below. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_online_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
    // each ID must sit on a descendant. Example: with the first six views present and sb_radio
    // absent, the seventh assignment leaves id at R.id.sb_radio, and the lookups for the four
    // TextViews and the RelativeLayout are skipped.
    missingId: {
      id = R.id.iv_radio_image;
      ImageView ivRadioImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioImage == null) {
        break missingId;
      }

      id = R.id.iv_radio_play;
      ImageView ivRadioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioPlay == null) {
        break missingId;
      }

      id = R.id.iv_radio_to_next;
      ImageView ivRadioToNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioToNext == null) {
        break missingId;
      }

      id = R.id.iv_radio_to_previous;
      ImageView ivRadioToPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioToPrevious == null) {
        break missingId;
      }

      id = R.id.iv_radio_volume;
      ImageView ivRadioVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioVolume == null) {
        break missingId;
      }

      id = R.id.iv_show_radio_list;
      ImageView ivShowRadioList = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRadioList == null) {
        break missingId;
      }

      id = R.id.sb_radio;
      SeekBar sbRadio = ViewBindings.findChildViewById(rootView, id);
      if (sbRadio == null) {
        break missingId;
      }

      id = R.id.tv_radio_end_time;
      TextView tvRadioEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioEndTime == null) {
        break missingId;
      }

      id = R.id.tv_radio_start_time;
      TextView tvRadioStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioStartTime == null) {
        break missingId;
      }

      id = R.id.tv_radio_time;
      TextView tvRadioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTime == null) {
        break missingId;
      }

      id = R.id.tv_radio_title;
      TextView tvRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTitle == null) {
        break missingId;
      }

      id = R.id.v_radio_anim;
      RelativeLayout vRadioAnim = ViewBindings.findChildViewById(rootView, id);
      if (vRadioAnim == null) {
        break missingId;
      }

      // Argument order must match the constructor. Swapping two views of the same type, such as
      // tvRadioStartTime and tvRadioEndTime, would still compile but fill the wrong fields.
      return new ActivityOnlineRadioBinding((LinearLayout) rootView, ivRadioImage, ivRadioPlay,
          ivRadioToNext, ivRadioToPrevious, ivRadioVolume, ivShowRadioList, sbRadio, tvRadioEndTime,
          tvRadioStartTime, tvRadioTime, tvRadioTitle, vRadioAnim);
    }
    // Runs only after a break, with id naming the first lookup in the sequence that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name, for example one ending in id/sb_radio for the
    // case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
