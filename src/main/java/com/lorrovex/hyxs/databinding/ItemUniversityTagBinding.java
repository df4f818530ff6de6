/*
 * Gives a checked reference to the one text view in the item_university_tag layout, whose root is
 * a LinearLayout. Either inflate overload builds the layout and passes the root to bind. bind
 * finds the text view by id and builds the binding, or throws a NullPointerException that names
 * the missing id.
 */
package com.lorrovex.hyxs.databinding;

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

/**
 * Generated class for layout item_university_tag.xml
 */
public final class ItemUniversityTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  /**
   * Only bind calls this, so tvTag is never null in a binding that was built.
   */
  private ItemUniversityTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversityTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params come from a parent and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, addView does it afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_university_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversityTagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block splits the outcomes: a successful lookup returns inside it, and a null
    // breaks out to the throw.
    missingId: {
      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Casting assumes the root element of the layout is a LinearLayout.
      return new ItemUniversityTagBinding((LinearLayout) rootView, tvTag);
    }
    // The resource name of the id goes into the message, so a crash points at the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
