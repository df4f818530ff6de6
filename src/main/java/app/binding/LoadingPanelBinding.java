/*
 * Wraps the loading_panel layout: an icon, a SpinKitView spinner, five text views and five
 * LinearLayout rows, all exposed as final fields. inflate builds the tree and hands it to bind,
 * and bind may also be called on an existing tree. bind checks the twelve children in field order
 * and stops at the first absent one, throwing NullPointerException with that view's resource name.
 * As a result, every field of a returned binding refers to a view found under the given root.
 */
package app.binding;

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

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

/**
 * Loading panel view binding class.
 * Contains an icon, a spinner, five text views and five row containers.
 */
public final class LoadingPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Taken from the view with id loadingIndicator.
   */
  @NonNull
  public final SpinKitView spinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  private LoadingPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull SpinKitView spinner, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull LinearLayout row5) {
    this.rootView = rootView;
    this.icon = icon;
    this.spinner = spinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate binding from layout file.
   *
   * @param inflater LayoutInflater
   * @return LoadingPanelBinding
   */
  @NonNull
  public static LoadingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without layout params supplied by
    // a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate binding from layout file.
   *
   * @param inflater LayoutInflater
   * @param parent ViewGroup holding binding view
   * @param attachToParent Whether to attach to parent
   * @return LoadingPanelBinding
   */
  @NonNull
  public static LoadingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; attaching, when
    // requested, happens next.
    View root = inflater.inflate(R.layout.loading_panel, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, otherwise NullPointerException
      // is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view to binding class.
   *
   * @param rootView Binding root view
   * @return LoadingPanelBinding
   */
  @NonNull
  public static LoadingPanelBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      SpinKitView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // titleText comes from titleText10 and subtitleText from titleText, so the view with id
      // titleText fills subtitleText, not the field of the same name.
      id = R.id.titleText10;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // dateText and statusText use dateText2 and statusText3; the row fields use row1 to row5
      // directly.
      id = R.id.dateText2;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText3;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new LoadingPanelBinding((LinearLayout) rootView, icon, spinner, titleText, subtitleText,
          priceText, dateText, statusText, row1, row2, row3, row4, row5);
    }
    // Example: with icon and loadingIndicator found but titleText10 absent, id equals
    // R.id.titleText10 and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
