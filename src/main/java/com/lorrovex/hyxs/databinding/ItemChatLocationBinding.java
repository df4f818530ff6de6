/*
 * Gives typed access to the views of the item_chat_location layout. inflate builds the layout and
 * passes its root to bind, which looks up two TextureMapView instances, two TextViews and two
 * RelativeLayout containers by id, in the order the fields are declared. Only when all six are
 * found does it construct the binding, whose fields are final; the first absent view stops the
 * search and is named in a NullPointerException.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.lorrovex.hyxs.R;

public final class ItemChatLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Map view from the imported map library, held here only as a reference; bind neither configures
   * it nor manages its lifecycle.
   */
  @NonNull
  public final TextureMapView mvLocalMapLocation;

  @NonNull
  public final TextureMapView mvRemoteMapLocation;

  @NonNull
  public final TextView tvLocalMapName;

  @NonNull
  public final TextView tvRemoteMapName;

  @NonNull
  public final RelativeLayout vChatLocal;

  @NonNull
  public final RelativeLayout vChatRemote;

  private ItemChatLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextureMapView mvLocalMapLocation, @NonNull TextureMapView mvRemoteMapLocation,
      @NonNull TextView tvLocalMapName, @NonNull TextView tvRemoteMapName,
      @NonNull RelativeLayout vChatLocal, @NonNull RelativeLayout vChatRemote) {
    this.rootView = rootView;
    this.mvLocalMapLocation = mvLocalMapLocation;
    this.mvRemoteMapLocation = mvRemoteMapLocation;
    this.tvLocalMapName = tvLocalMapName;
    this.tvRemoteMapName = tvRemoteMapName;
    this.vChatLocal = vChatLocal;
    this.vChatRemote = vChatRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the new root without a parent or
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it gains the view solely through
    // the addView call below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLocationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // A break from any null check jumps straight past the return to the error code below, so no
    // binding is built from a partial set of views.
    missingId: {
      id = R.id.mvLocalMapLocation;
      TextureMapView mvLocalMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (mvLocalMapLocation == null) {
        break missingId;
      }

      id = R.id.mvRemoteMapLocation;
      TextureMapView mvRemoteMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (mvRemoteMapLocation == null) {
        break missingId;
      }

      id = R.id.tvLocalMapName;
      TextView tvLocalMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalMapName == null) {
        break missingId;
      }

      id = R.id.tvRemoteMapName;
      TextView tvRemoteMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteMapName == null) {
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

      return new ItemChatLocationBinding((LinearLayout) rootView, mvLocalMapLocation,
          mvRemoteMapLocation, tvLocalMapName, tvRemoteMapName, vChatLocal, vChatRemote);
    }
    // For example, if both map views exist but tvLocalMapName does not, id still holds
    // R.id.tvLocalMapName and the message ends with a name of the form package:id/tvLocalMapName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
