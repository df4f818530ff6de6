/*
 * Binds the three TextViews of the item_online_questionnaire layout to typed fields, so callers
 * avoid repeated ID lookups. Either inflate overload creates the view tree and hands its root to
 * bind. bind resolves every child by ID and builds the holder, and it can also be called on a view
 * tree inflated elsewhere. All fields are final, so one instance stays tied to one view tree.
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
 * 在线问卷列表
 */
@SuppressWarnings("all")
public final class ItemOnlineQuestionnaireBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWenjuanContent;

  @NonNull
  public final TextView itemWenjuanTime;

  @NonNull
  public final TextView itemWenjuanTitle;

  private ItemOnlineQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWenjuanContent, @NonNull TextView itemWenjuanTime,
      @NonNull TextView itemWenjuanTitle) {
    this.rootView = rootView;
    this.itemWenjuanContent = itemWenjuanContent;
    this.itemWenjuanTime = itemWenjuanTime;
    this.itemWenjuanTitle = itemWenjuanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view returned is the layout root itself, not
    // the parent. Attaching is done below by hand. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_online_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineQuestionnaireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and the first missing view breaks out with id still
    // holding its ID. For example, if item_wenjuan_time is absent, the error names that ID and
    // item_wenjuan_title is never searched.
    missingId: {
      id = R.id.item_wenjuan_content;
      TextView itemWenjuanContent = ViewBindings.findChildViewById(rootView, id);
      if (itemWenjuanContent == null) {
        break missingId;
      }

      id = R.id.item_wenjuan_time;
      TextView itemWenjuanTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWenjuanTime == null) {
        break missingId;
      }

      id = R.id.item_wenjuan_title;
      TextView itemWenjuanTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWenjuanTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemOnlineQuestionnaireBinding((LinearLayout) rootView, itemWenjuanContent,
          itemWenjuanTime, itemWenjuanTitle);
    }
    // Turns the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
