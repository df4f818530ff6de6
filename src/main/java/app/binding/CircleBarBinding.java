/*
 * Wraps the circle_bar layout and exposes its CircleBar widget, six text views and a
 * RelativeLayout as typed fields. Callers either call inflate, which builds the tree and passes it
 * on, or call bind directly on an existing tree. bind fetches the eight children in declaration
 * order and throws NullPointerException naming the first id it cannot find, so a returned binding
 * never holds a null view.
 */
package app.binding;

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

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.CircleBar;

/**
 * Circle bar view binding class.
 * Contains CircleBar widget and its associated text views.
 */
public final class CircleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleBar circleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView maxText;

  /**
   * Filled from the view with id bodyPanel, not from one named container.
   */
  @NonNull
  public final RelativeLayout container;

  private CircleBarBinding(@NonNull LinearLayout rootView, @NonNull CircleBar circleBar,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull TextView unitText,
      @NonNull TextView descText, @NonNull TextView minText, @NonNull TextView maxText,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.circleBar = circleBar;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.descText = descText;
    this.minText = minText;
    this.maxText = maxText;
    this.container = container;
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
   * @return CircleBarBinding
   */
  @NonNull
  public static CircleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate binding from layout file.
   *
   * @param inflater LayoutInflater
   * @param parent ViewGroup holding binding view
   * @param attachToParent Whether to attach to parent
   * @return CircleBarBinding
   */
  @NonNull
  public static CircleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than by the inflater, so inflate returns the
    // circle_bar root and not the parent.
    View root = inflater.inflate(R.layout.circle_bar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view to binding class.
   *
   * @param rootView Binding root view
   * @return CircleBarBinding
   */
  @NonNull
  public static CircleBarBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report which id was being searched when
    // the chain broke.
    int id;
    missingId: {
      id = R.id.circleBar;
      CircleBar circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      // titleText is read from titleText6; the other text fields share their id names.
      id = R.id.titleText6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.minText;
      TextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.maxText;
      TextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.bodyPanel;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CircleBarBinding((LinearLayout) rootView, circleBar, titleText, valueText,
          unitText, descText, minText, maxText, container);
    }
    // Example: with circleBar and titleText6 present but valueText absent, id equals
    // R.id.valueText here, and getResourceName supplies its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
