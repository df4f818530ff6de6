/*
 * Holds typed references to the views of the detail_item layout: a LinearLayout root with two
 * ImageViews and ten TextViews. Both inflate overloads inflate the layout and pass the result to
 * bind, and callers holding an already inflated view can call bind directly. bind looks each child
 * up by id in a fixed order and builds the holder only when every one is found, so no field is
 * ever null. Otherwise it throws with the resource name of the first id that was not found.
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

import com.lorrovex.hyxs.R;

public final class DetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView tag;

  /**
   * Read from the tv03 id, not from an id named after the field.
   */
  @NonNull
  public final TextView badge;

  /**
   * Private, so a holder can only come from bind, which has already checked that every argument is
   * non-null.
   */
  private DetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconStart,
      @NonNull ImageView iconEnd, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView price, @NonNull TextView date, @NonNull TextView status,
      @NonNull TextView count, @NonNull TextView amount, @NonNull TextView note,
      @NonNull TextView tag, @NonNull TextView badge) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.date = date;
    this.status = status;
    this.count = count;
    this.amount = amount;
    this.note = note;
    this.tag = tag;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // left to the explicit addView below, so when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching, so on a break id still names the missing view.
   * Example: if iconStart2 and iconEnd2 are found but title is not, the block breaks with id equal
   * to R.id.title, and that name is reported.
   */
  @NonNull
  public static DetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iconStart2;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconEnd2;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.note2;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv03;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The cast means bind expects the
      // LinearLayout root of this layout, not some other view.
      return new DetailItemBinding((LinearLayout) rootView, iconStart, iconEnd, title, subtitle,
          price, date, status, count, amount, note, tag, badge);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
