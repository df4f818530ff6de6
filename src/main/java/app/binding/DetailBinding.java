/*
 * Binds the views of the detail layout to typed fields so callers reach them without repeated
 * lookups. Either inflate overload inflates the layout detached, optionally adds it to the given
 * parent, and hands the root to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only when all ten are found. The first missing child stops the lookup and is
 * reported by its resource name in a NullPointerException. The root itself must be a LinearLayout,
 * since bind casts it.
 */
package app.binding;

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

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout middlePanel;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final TextView titleText;

  private DetailBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
                        @NonNull TextView amountText, @NonNull TextView noteText,
                        @NonNull TextView statusText, @NonNull TextView subtitleText,
                        @NonNull TextView timeText, @NonNull TextView titleText,
                        @NonNull LinearLayout bottomPanel, @NonNull LinearLayout middlePanel,
                        @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.bottomPanel = bottomPanel;
    this.middlePanel = middlePanel;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is not attached anywhere and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards returns the inflated root
    // itself rather than the parent. A true attachToParent requires a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the shared error path below, with id
    // still holding the ID that was not found. Reaching the return inside means every child was
    // present.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Field and resource names differ here and below: subtitleText comes from ID subtitleText4
      // and timeText from ID timeText2.
      id = R.id.subtitleText4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText2;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // titleText is filled from the view whose ID is primaryText, so renaming either side alone
      // breaks the link.
      id = R.id.primaryText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.middlePanel;
      LinearLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
      if (middlePanel == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other view type fails here with
      // ClassCastException, after all children were already found.
      return new DetailBinding((LinearLayout) rootView, dateText, amountText, noteText,
          statusText, subtitleText, timeText, titleText, bottomPanel, middlePanel, topPanel);
    }
    // id holds the last ID tried, which is the missing one; getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
