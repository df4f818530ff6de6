/*
 * Binds the fun_shipinhuicui_zhuanji layout, a LinearLayout root holding one required
 * RecyclerView. inflate creates the tree, and bind checks for the RecyclerView before building the
 * binding. When the RecyclerView is absent, bind throws a NullPointerException that names its id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FunShipinhuicuiZhuanjiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView funShipinhuicuiZhuanjiRv;

  private FunShipinhuicuiZhuanjiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView funShipinhuicuiZhuanjiRv) {
    this.rootView = rootView;
    this.funShipinhuicuiZhuanjiRv = funShipinhuicuiZhuanjiRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunShipinhuicuiZhuanjiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunShipinhuicuiZhuanjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; attaching is left to the addView call, so
    // both overloads share this path.
    View root = inflater.inflate(R.layout.fun_shipinhuicui_zhuanji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunShipinhuicuiZhuanjiBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the label still gives one exit point: the break skips the constructor
    // and goes to the code that reports id as a resource name.
    missingId: {
      id = R.id.fun_shipinhuicui_zhuanji_rv;
      RecyclerView funShipinhuicuiZhuanjiRv = ViewBindings.findChildViewById(rootView, id);
      if (funShipinhuicuiZhuanjiRv == null) {
        break missingId;
      }

      return new FunShipinhuicuiZhuanjiBinding((LinearLayout) rootView, funShipinhuicuiZhuanjiRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
