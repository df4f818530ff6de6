/*
 * Holds the views of the popup_new_version layout: a title TextView, a content TextView, a
 * ProgressBar and a Button under a LinearLayout root. A caller inflates the layout or binds an
 * existing tree, then works with those four views directly. The holder only finds and stores them,
 * in the fixed order btnDownload, pbProgress, tvContent, tvTitle.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class PopupNewVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under btnDownload must be a Button or a subclass of Button, or the inferred cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopupNewVersionBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.pbProgress = pbProgress;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the new root; a true attachToParent
    // requires a non-null parent.
    View view = inflater.inflate(R.layout.popup_new_version, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PopupNewVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are already camelCase, so each field name matches its ID exactly.
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new PopupNewVersionBinding((LinearLayout) rootView, btnDownload, pbProgress, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names whichever of the four IDs was reached first without a match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
