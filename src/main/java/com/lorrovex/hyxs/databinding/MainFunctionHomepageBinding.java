/*
 * Binds the function home page layout, which has a LinearLayout root holding a refresh layout, a
 * nested scroll view, two RecyclerViews, a banner and several text labels and containers. inflate
 * creates the view tree and passes it to bind. bind looks up each child by ID in a fixed order and
 * either builds the immutable binding or throws for the first ID it cannot find. The fields are
 * public and final, so callers reach the views directly through the binding for as long as it is
 * held.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * The root is private and is exposed only through getRoot. The children are public fields.
 */
public final class MainFunctionHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvNews;

  /**
   * Typed as the refresh library's own layout class, so a view with this ID must be that class or
   * a subclass.
   */
  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TextView tvHyx;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final LinearLayout vHomePageTitleNormal;

  @NonNull
  public final LinearLayout vMoreNews;

  @NonNull
  public final LinearLayout vOnlineCustomerService;

  /**
   * Typed as the banner library's view class. A lookup that found a view of another type would
   * fail with a ClassCastException inside bind.
   */
  @NonNull
  public final XBanner xbrMain;

  /**
   * The constructor is private and only stores its arguments. Every non-null guarantee comes from
   * the checks in bind.
   */
  private MainFunctionHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsvMain, @NonNull RecyclerView rvFunction,
      @NonNull RecyclerView rvNews, @NonNull SmartRefreshLayout srlMain, @NonNull TextView tvHyx,
      @NonNull TextView tvSearch, @NonNull TextView tvStudentName,
      @NonNull LinearLayout vHomePageTitleNormal, @NonNull LinearLayout vMoreNews,
      @NonNull LinearLayout vOnlineCustomerService, @NonNull XBanner xbrMain) {
    this.rootView = rootView;
    this.nsvMain = nsvMain;
    this.rvFunction = rvFunction;
    this.rvNews = rvNews;
    this.srlMain = srlMain;
    this.tvHyx = tvHyx;
    this.tvSearch = tvSearch;
    this.tvStudentName = tvStudentName;
    this.vHomePageTitleNormal = vHomePageTitleNormal;
    this.vMoreNews = vMoreNews;
    this.vOnlineCustomerService = vOnlineCustomerService;
    this.xbrMain = xbrMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFunctionHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFunctionHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root receives matching LayoutParams, but never attaches at
    // this point. That way the returned root is always the layout itself and not parent.
    View root = inflater.inflate(R.layout.main_function_homepage, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the IDs use camelCase names, for example R.id.nsvMain for nsvMain, unlike the snake_case
   * IDs of the live video layout.
   */
  @NonNull
  public static MainFunctionHomepageBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Any null lookup breaks out with id holding the failing ID. Falling through to the return
    // means all eleven children exist.
    missingId: {
      // If several views are missing, only the first one in this sequence is reported. With
      // nsvMain and xbrMain both absent, the error names nsvMain.
      id = R.id.nsvMain;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rvFunction;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.srlMain;
      SmartRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.tvHyx;
      TextView tvHyx = ViewBindings.findChildViewById(rootView, id);
      if (tvHyx == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.vHomePageTitleNormal;
      LinearLayout vHomePageTitleNormal = ViewBindings.findChildViewById(rootView, id);
      if (vHomePageTitleNormal == null) {
        break missingId;
      }

      id = R.id.vMoreNews;
      LinearLayout vMoreNews = ViewBindings.findChildViewById(rootView, id);
      if (vMoreNews == null) {
        break missingId;
      }

      id = R.id.vOnlineCustomerService;
      LinearLayout vOnlineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (vOnlineCustomerService == null) {
        break missingId;
      }

      id = R.id.xbrMain;
      XBanner xbrMain = ViewBindings.findChildViewById(rootView, id);
      if (xbrMain == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, which throws ClassCastException if the root has a
      // different type.
      return new MainFunctionHomepageBinding((LinearLayout) rootView, nsvMain, rvFunction, rvNews,
          srlMain, tvHyx, tvSearch, tvStudentName, vHomePageTitleNormal, vMoreNews,
          vOnlineCustomerService, xbrMain);
    }
    // Reached only after a break. The resource name makes the error readable, for example
    // com.lorrovex.hyxs:id/xbrMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
