/*
 * Holds the five LinearLayout share rows of the activity_university_report_download layout.
 * inflate builds the tree from that layout and passes its root to bind. bind looks up
 * v_share_copy, v_share_online_open, v_share_qq, v_share_system and v_share_wechat in that order,
 * and throws naming the first one not found. The root must itself be a LinearLayout, since bind
 * casts it.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * Exposes only views; it registers no click listeners on the share rows.
 */
public final class ActivityUniversityReportDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vShareCopy;

  @NonNull
  public final LinearLayout vShareOnlineOpen;

  @NonNull
  public final LinearLayout vShareQq;

  @NonNull
  public final LinearLayout vShareSystem;

  @NonNull
  public final LinearLayout vShareWechat;

  private ActivityUniversityReportDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vShareCopy, @NonNull LinearLayout vShareOnlineOpen,
      @NonNull LinearLayout vShareQq, @NonNull LinearLayout vShareSystem,
      @NonNull LinearLayout vShareWechat) {
    this.rootView = rootView;
    this.vShareCopy = vShareCopy;
    this.vShareOnlineOpen = vShareOnlineOpen;
    this.vShareQq = vShareQq;
    this.vShareSystem = vShareSystem;
    this.vShareWechat = vShareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversityReportDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityReportDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, inflate returns the layout's own root, which is what bind expects; the
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_university_report_download, parent, false);
    // attachToParent true with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all five rows exist. For example, with v_share_qq and v_share_wechat
   * both missing, the exception names v_share_qq, because it is looked up first.
   */
  @NonNull
  public static ActivityUniversityReportDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v_share_copy;
      LinearLayout vShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (vShareCopy == null) {
        break missingId;
      }

      id = R.id.v_share_online_open;
      LinearLayout vShareOnlineOpen = ViewBindings.findChildViewById(rootView, id);
      if (vShareOnlineOpen == null) {
        break missingId;
      }

      id = R.id.v_share_qq;
      LinearLayout vShareQq = ViewBindings.findChildViewById(rootView, id);
      if (vShareQq == null) {
        break missingId;
      }

      id = R.id.v_share_system;
      LinearLayout vShareSystem = ViewBindings.findChildViewById(rootView, id);
      if (vShareSystem == null) {
        break missingId;
      }

      id = R.id.v_share_wechat;
      LinearLayout vShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (vShareWechat == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root passed to bind has another
      // type.
      return new ActivityUniversityReportDownloadBinding((LinearLayout) rootView, vShareCopy,
          vShareOnlineOpen, vShareQq, vShareSystem, vShareWechat);
    }
    // id still holds the failed lookup here because it is declared outside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
