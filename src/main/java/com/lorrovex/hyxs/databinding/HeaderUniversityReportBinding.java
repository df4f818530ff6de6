/*
 * Gives typed access to the tv_to_report text view and the v_download_report container of the
 * header_university_report layout. inflate builds the layout and passes the root to bind, which
 * finds both children by id and either returns a fully set holder or throws.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class HeaderUniversityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToReport;

  @NonNull
  public final LinearLayout vDownloadReport;

  private HeaderUniversityReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToReport, @NonNull LinearLayout vDownloadReport) {
    this.rootView = rootView;
    this.tvToReport = tvToReport;
    this.vDownloadReport = vDownloadReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUniversityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUniversityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_university_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUniversityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup skip the remaining ones and fall through to the
    // error, with id naming the missing view.
    missingId: {
      id = R.id.tv_to_report;
      TextView tvToReport = ViewBindings.findChildViewById(rootView, id);
      if (tvToReport == null) {
        break missingId;
      }

      id = R.id.v_download_report;
      LinearLayout vDownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (vDownloadReport == null) {
        break missingId;
      }

      return new HeaderUniversityReportBinding((LinearLayout) rootView, tvToReport, vDownloadReport);
    }
    // For example, a layout without v_download_report yields a message ending in that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
