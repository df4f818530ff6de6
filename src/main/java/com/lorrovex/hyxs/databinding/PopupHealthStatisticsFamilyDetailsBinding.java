/*
 * Gives typed access to the popup_health_statistics_family_details layout: a LinearLayout root
 * holding four ImageViews, four TextViews and one LinearLayout container. The constructor is
 * private, so every instance comes from bind, directly or through an inflate overload, and bind
 * checks all nine child IDs before any instance exists. The fields are final and set once, so a
 * holder keeps pointing at the same views for its whole life.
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

public final class PopupHealthStatisticsFamilyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClosePopup;

  @NonNull
  public final ImageView ivHealthCode;

  @NonNull
  public final ImageView ivTouchCode;

  @NonNull
  public final ImageView ivTravelCode;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvHealthCodeType;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvVaccination;

  @NonNull
  public final LinearLayout vTravelCode;

  /**
   * Stores its arguments without checking them; bind calls it only after ruling out every null.
   */
  private PopupHealthStatisticsFamilyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClosePopup, @NonNull ImageView ivHealthCode,
      @NonNull ImageView ivTouchCode, @NonNull ImageView ivTravelCode, @NonNull TextView tvContact,
      @NonNull TextView tvHealthCodeType, @NonNull TextView tvPerson, @NonNull TextView tvVaccination,
      @NonNull LinearLayout vTravelCode) {
    this.rootView = rootView;
    this.ivClosePopup = ivClosePopup;
    this.ivHealthCode = ivHealthCode;
    this.ivTouchCode = ivTouchCode;
    this.ivTravelCode = ivTravelCode;
    this.tvContact = tvContact;
    this.tvHealthCodeType = tvHealthCodeType;
    this.tvPerson = tvPerson;
    this.tvVaccination = tvVaccination;
    this.vTravelCode = vTravelCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was given to bind, not a copy; the holder neither adds nor
    // removes it from any parent.
    return rootView;
  }

  @NonNull
  public static PopupHealthStatisticsFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the returned root in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHealthStatisticsFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. With true, inflate would return the
    // parent, and bind would then look for the children under the wrong root.
    View view = inflater.inflate(R.layout.popup_health_statistics_family_details, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PopupHealthStatisticsFamilyDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups fixes which ID gets reported: if both ivClosePopup and tvPerson
      // are missing, the error names ivClosePopup, because the block exits at the first null.
      id = R.id.ivClosePopup;
      ImageView ivClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.ivHealthCode;
      ImageView ivHealthCode = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthCode == null) {
        break missingId;
      }

      id = R.id.ivTouchCode;
      ImageView ivTouchCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchCode == null) {
        break missingId;
      }

      id = R.id.ivTravelCode;
      ImageView ivTravelCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTravelCode == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvHealthCodeType;
      TextView tvHealthCodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCodeType == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvVaccination;
      TextView tvVaccination = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccination == null) {
        break missingId;
      }

      id = R.id.vTravelCode;
      LinearLayout vTravelCode = ViewBindings.findChildViewById(rootView, id);
      if (vTravelCode == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new PopupHealthStatisticsFamilyDetailsBinding((LinearLayout) rootView, ivClosePopup,
          ivHealthCode, ivTouchCode, ivTravelCode, tvContact, tvHealthCodeType, tvPerson,
          tvVaccination, vTravelCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved resource name, for example id/tvVaccination when that
    // child is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
