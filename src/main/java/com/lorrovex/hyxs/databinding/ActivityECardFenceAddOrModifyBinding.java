/*
 * Holds typed references to the twenty-two child views of the activity_e_card_fence_add_or_modify
 * layout under a LinearLayout root. These include three EditTexts, a TextureMapView, a
 * SimpleMarqueeView, several CardViews and FrameLayouts, and a ShadowLayout. Both inflate
 * overloads inflate the layout and hand the root to bind, which looks up every child and either
 * builds the holder or throws. The fields are final and set once in the private constructor, so a
 * holder refers to the exact views found in the single bind call that created it.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.lorrovex.hyxs.R;
import com.lihang.ShadowLayout;

import li.yz.simplemarqueeviewlib.SimpleMarqueeView;

/**
 * Instances come only from bind, since the constructor is private. getRoot returns the same
 * LinearLayout that bind cast from its argument.
 */
public final class ActivityECardFenceAddOrModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRadius;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  /**
   * The holder only stores this map view and forwards none of its lifecycle calls, so whatever
   * owns the binding must drive the map itself.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShape;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Declared as SimpleMarqueeView, unlike tvTimePeriodHint below, which is a TextView. Callers see
   * this field only through the SimpleMarqueeView type.
   */
  @NonNull
  public final SimpleMarqueeView tvTimePeriod;

  @NonNull
  public final TextView tvTimePeriodHint;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout vBackTopSetting;

  @NonNull
  public final LinearLayout vControl;

  @NonNull
  public final CardView vFenceUndo;

  @NonNull
  public final CardView vLocation;

  @NonNull
  public final CardView vMapSize;

  @NonNull
  public final FrameLayout vMapSizeDec;

  @NonNull
  public final FrameLayout vMapSizeInc;

  @NonNull
  public final LinearLayout vRadius;

  /**
   * Typed as the imported ShadowLayout, so the view carrying v_search in the layout has to be of
   * that class for bind to succeed.
   */
  @NonNull
  public final ShadowLayout vSearch;

  @NonNull
  public final LinearLayout vSetting;

  @NonNull
  public final FrameLayout vTitleContainer;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here. The
   * parameter order must match the argument list in bind's return statement, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityECardFenceAddOrModifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull EditText etRadius, @NonNull EditText etSearch,
      @NonNull ImageView ivDelete, @NonNull TextureMapView mapView, @NonNull TextView tvSearch,
      @NonNull TextView tvShape, @NonNull TextView tvSubmit, @NonNull SimpleMarqueeView tvTimePeriod,
      @NonNull TextView tvTimePeriodHint, @NonNull TextView tvType,
      @NonNull LinearLayout vBackTopSetting, @NonNull LinearLayout vControl,
      @NonNull CardView vFenceUndo, @NonNull CardView vLocation, @NonNull CardView vMapSize,
      @NonNull FrameLayout vMapSizeDec, @NonNull FrameLayout vMapSizeInc,
      @NonNull LinearLayout vRadius, @NonNull ShadowLayout vSearch, @NonNull LinearLayout vSetting,
      @NonNull FrameLayout vTitleContainer) {
    this.rootView = rootView;
    this.etName = etName;
    this.etRadius = etRadius;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.mapView = mapView;
    this.tvSearch = tvSearch;
    this.tvShape = tvShape;
    this.tvSubmit = tvSubmit;
    this.tvTimePeriod = tvTimePeriod;
    this.tvTimePeriodHint = tvTimePeriodHint;
    this.tvType = tvType;
    this.vBackTopSetting = vBackTopSetting;
    this.vControl = vControl;
    this.vFenceUndo = vFenceUndo;
    this.vLocation = vLocation;
    this.vMapSize = vMapSize;
    this.vMapSizeDec = vMapSizeDec;
    this.vMapSizeInc = vMapSizeInc;
    this.vRadius = vRadius;
    this.vSearch = vSearch;
    this.vSetting = vSetting;
    this.vTitleContainer = vTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityECardFenceAddOrModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityECardFenceAddOrModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A non-null parent is used only to build layout params
    // for the root, and the manual addView below does the attaching, which fails if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.activity_e_card_fence_add_or_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityECardFenceAddOrModifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each successful lookup falls through to the next one, and any null jumps past the return to
    // the throw below. Example: if et_name, et_radius and et_search are found but iv_delete is
    // not, id holds R.id.iv_delete when control leaves the block, and the three views already
    // found are discarded.
    missingId: {
      id = R.id.et_name;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type on assignment. A view with the right ID but a different class therefore
      // fails with ClassCastException rather than taking the null path.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_radius;
      EditText etRadius = ViewBindings.findChildViewById(rootView, id);
      if (etRadius == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      TextView tvShape = ViewBindings.findChildViewById(rootView, id);
      if (tvShape == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time_period;
      SimpleMarqueeView tvTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_time_period_hint;
      TextView tvTimePeriodHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeriodHint == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_back_top_setting;
      LinearLayout vBackTopSetting = ViewBindings.findChildViewById(rootView, id);
      if (vBackTopSetting == null) {
        break missingId;
      }

      id = R.id.v_control;
      LinearLayout vControl = ViewBindings.findChildViewById(rootView, id);
      if (vControl == null) {
        break missingId;
      }

      id = R.id.v_fence_undo;
      CardView vFenceUndo = ViewBindings.findChildViewById(rootView, id);
      if (vFenceUndo == null) {
        break missingId;
      }

      id = R.id.v_location;
      CardView vLocation = ViewBindings.findChildViewById(rootView, id);
      if (vLocation == null) {
        break missingId;
      }

      id = R.id.v_map_size;
      CardView vMapSize = ViewBindings.findChildViewById(rootView, id);
      if (vMapSize == null) {
        break missingId;
      }

      id = R.id.v_map_size_dec;
      FrameLayout vMapSizeDec = ViewBindings.findChildViewById(rootView, id);
      if (vMapSizeDec == null) {
        break missingId;
      }

      id = R.id.v_map_size_inc;
      FrameLayout vMapSizeInc = ViewBindings.findChildViewById(rootView, id);
      if (vMapSizeInc == null) {
        break missingId;
      }

      id = R.id.v_radius;
      LinearLayout vRadius = ViewBindings.findChildViewById(rootView, id);
      if (vRadius == null) {
        break missingId;
      }

      id = R.id.v_search;
      ShadowLayout vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.v_setting;
      LinearLayout vSetting = ViewBindings.findChildViewById(rootView, id);
      if (vSetting == null) {
        break missingId;
      }

      id = R.id.v_title_container;
      FrameLayout vTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTitleContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type fails here with
      // ClassCastException, even after all twenty-two children were found.
      return new ActivityECardFenceAddOrModifyBinding((LinearLayout) rootView, etName, etRadius,
          etSearch, ivDelete, mapView, tvSearch, tvShape, tvSubmit, tvTimePeriod, tvTimePeriodHint,
          tvType, vBackTopSetting, vControl, vFenceUndo, vLocation, vMapSize, vMapSizeDec,
          vMapSizeInc, vRadius, vSearch, vSetting, vTitleContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. An ID
    // unknown to these resources would raise Resources.NotFoundException instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
