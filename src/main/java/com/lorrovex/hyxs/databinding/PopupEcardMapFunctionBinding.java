/*
 * Holds typed references to the views of the popup_ecard_map_function layout: a CardView root with
 * a lookup TextView and four LinearLayout sections. A caller either inflates the layout, which
 * hands the new tree to bind, or passes an existing tree straight to bind. bind resolves each
 * child by ID in a fixed order and builds the immutable holder, or throws an exception that names
 * the first ID it could not find.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class PopupEcardMapFunctionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvLookup;

  @NonNull
  public final CardView vControl;

  @NonNull
  public final LinearLayout vLookup;

  @NonNull
  public final LinearLayout vNavAmap;

  @NonNull
  public final LinearLayout vNavBaidu;

  @NonNull
  public final LinearLayout vWarn;

  private PopupEcardMapFunctionBinding(@NonNull CardView rootView, @NonNull TextView tvLookup,
      @NonNull CardView vControl, @NonNull LinearLayout vLookup, @NonNull LinearLayout vNavAmap,
      @NonNull LinearLayout vNavBaidu, @NonNull LinearLayout vWarn) {
    this.rootView = rootView;
    this.tvLookup = tvLookup;
    this.vControl = vControl;
    this.vLookup = vLookup;
    this.vNavAmap = vNavAmap;
    this.vNavBaidu = vNavBaidu;
    this.vWarn = vWarn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEcardMapFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEcardMapFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done below, because with attach set to true inflate would return the parent instead of the
    // new root and bind would search the wrong view. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_ecard_map_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEcardMapFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. id always holds the last ID tried, so
    // the error names the first absent view: if v_nav_amap is missing, v_nav_baidu and v_warn are
    // never checked.
    missingId: {
      id = R.id.tv_lookup;
      TextView tvLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvLookup == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException before the remaining
      // IDs are checked.
      CardView vControl = (CardView) rootView;

      id = R.id.v_lookup;
      LinearLayout vLookup = ViewBindings.findChildViewById(rootView, id);
      if (vLookup == null) {
        break missingId;
      }

      id = R.id.v_nav_amap;
      LinearLayout vNavAmap = ViewBindings.findChildViewById(rootView, id);
      if (vNavAmap == null) {
        break missingId;
      }

      id = R.id.v_nav_baidu;
      LinearLayout vNavBaidu = ViewBindings.findChildViewById(rootView, id);
      if (vNavBaidu == null) {
        break missingId;
      }

      id = R.id.v_warn;
      LinearLayout vWarn = ViewBindings.findChildViewById(rootView, id);
      if (vWarn == null) {
        break missingId;
      }

      return new PopupEcardMapFunctionBinding((CardView) rootView, tvLookup, vControl, vLookup,
          vNavAmap, vNavBaidu, vWarn);
    }
    // Turns the integer ID into its full resource name, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
