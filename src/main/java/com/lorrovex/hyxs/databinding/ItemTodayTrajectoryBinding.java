/*
 * Binds the views of the item_today_trajectory layout into typed fields so callers can reach them
 * without repeated id lookups. Either inflate overload inflates the layout and hands the root to
 * bind, or a caller passes an already inflated root to bind directly. bind looks up twenty-nine
 * child views by id in a fixed order and constructs the binding only when all of them are found;
 * the first absent id aborts the whole bind with a NullPointerException naming it. The fields form
 * matching left, center and right sets of the same view kinds, plus five line TextViews.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemTodayTrajectoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, so a binding never
   * points at a different view later; the fields follow the same order as the lookups in bind.
   */
  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final ImageView ivCenterPosition;

  @NonNull
  public final ImageView ivCenterTodayLatestBg;

  @NonNull
  public final ImageView ivCenterTodayPerson;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivLeftPosition;

  @NonNull
  public final ImageView ivLeftTodayLatestBg;

  @NonNull
  public final ImageView ivLeftTodayPerson;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivRightPosition;

  @NonNull
  public final ImageView ivRightTodayLatestBg;

  @NonNull
  public final ImageView ivRightTodayPerson;

  @NonNull
  public final TextView tvCenterAddress;

  @NonNull
  public final TextView tvCenterTime;

  @NonNull
  public final TextView tvLeftAddress;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvLineCenter;

  @NonNull
  public final TextView tvLineLeftBottom;

  @NonNull
  public final TextView tvLineLeftTop;

  @NonNull
  public final TextView tvLineRightBottom;

  @NonNull
  public final TextView tvLineRightTop;

  @NonNull
  public final TextView tvRightAddress;

  @NonNull
  public final TextView tvRightTime;

  /**
   * The six layout fields are typed LinearLayout or RelativeLayout to match the layout file; if a
   * tag there changes, the type here must change too or the lookup's cast fails.
   */
  @NonNull
  public final LinearLayout vCenter;

  @NonNull
  public final RelativeLayout vCenterPosition;

  @NonNull
  public final LinearLayout vLeft;

  @NonNull
  public final RelativeLayout vLeftPosition;

  @NonNull
  public final LinearLayout vRight;

  @NonNull
  public final RelativeLayout vRightPosition;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned a
   * view, so the NonNull annotations on all thirty arguments hold.
   */
  private ItemTodayTrajectoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCenterIcon,
      @NonNull ImageView ivCenterPosition, @NonNull ImageView ivCenterTodayLatestBg,
      @NonNull ImageView ivCenterTodayPerson, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivLeftPosition, @NonNull ImageView ivLeftTodayLatestBg,
      @NonNull ImageView ivLeftTodayPerson, @NonNull ImageView ivRightIcon,
      @NonNull ImageView ivRightPosition, @NonNull ImageView ivRightTodayLatestBg,
      @NonNull ImageView ivRightTodayPerson, @NonNull TextView tvCenterAddress,
      @NonNull TextView tvCenterTime, @NonNull TextView tvLeftAddress, @NonNull TextView tvLeftTime,
      @NonNull TextView tvLineCenter, @NonNull TextView tvLineLeftBottom,
      @NonNull TextView tvLineLeftTop, @NonNull TextView tvLineRightBottom,
      @NonNull TextView tvLineRightTop, @NonNull TextView tvRightAddress,
      @NonNull TextView tvRightTime, @NonNull LinearLayout vCenter,
      @NonNull RelativeLayout vCenterPosition, @NonNull LinearLayout vLeft,
      @NonNull RelativeLayout vLeftPosition, @NonNull LinearLayout vRight,
      @NonNull RelativeLayout vRightPosition) {
    this.rootView = rootView;
    this.ivCenterIcon = ivCenterIcon;
    this.ivCenterPosition = ivCenterPosition;
    this.ivCenterTodayLatestBg = ivCenterTodayLatestBg;
    this.ivCenterTodayPerson = ivCenterTodayPerson;
    this.ivLeftIcon = ivLeftIcon;
    this.ivLeftPosition = ivLeftPosition;
    this.ivLeftTodayLatestBg = ivLeftTodayLatestBg;
    this.ivLeftTodayPerson = ivLeftTodayPerson;
    this.ivRightIcon = ivRightIcon;
    this.ivRightPosition = ivRightPosition;
    this.ivRightTodayLatestBg = ivRightTodayLatestBg;
    this.ivRightTodayPerson = ivRightTodayPerson;
    this.tvCenterAddress = tvCenterAddress;
    this.tvCenterTime = tvCenterTime;
    this.tvLeftAddress = tvLeftAddress;
    this.tvLeftTime = tvLeftTime;
    this.tvLineCenter = tvLineCenter;
    this.tvLineLeftBottom = tvLineLeftBottom;
    this.tvLineLeftTop = tvLineLeftTop;
    this.tvLineRightBottom = tvLineRightBottom;
    this.tvLineRightTop = tvLineRightTop;
    this.tvRightAddress = tvRightAddress;
    this.tvRightTime = tvRightTime;
    this.vCenter = vCenter;
    this.vCenterPosition = vCenterPosition;
    this.vLeft = vLeft;
    this.vLeftPosition = vLeftPosition;
    this.vRight = vRight;
    this.vRightPosition = vRightPosition;
  }

  /**
   * Returns the same view that bind received and cast, which for the inflate overloads is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes produce no LayoutParams
   * here and the container it is later added to supplies its own defaults.
   */
  @NonNull
  public static ItemTodayTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from the root's layout_* attributes,
    // while attachToRoot false makes it return the layout root itself rather than parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_today_trajectory, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root itself, not on parent, so the lookups see only this
    // layout's views even when parent holds others.
    return bind(root);
  }

  /**
   * Looks up each required child by id in field order, storing the current id before every lookup
   * so the failure path knows which one was absent. Example: if both tvLineCenter and vLeft are
   * absent, the search stops at tvLineCenter, id still holds R.id.tvLineCenter, and only that name
   * appears in the message.
   */
  @NonNull
  public static ItemTodayTrajectoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // The labeled block lets every failed lookup jump to the same error code after it with a
    // single break, instead of repeating the throw twenty-nine times.
    missingId: {
      // Lookups search the descendants of rootView; a view with a matching id but a different
      // class would fail the cast at the assignment with ClassCastException rather than yield
      // null.
      id = R.id.ivCenterIcon;
      ImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.ivCenterPosition;
      ImageView ivCenterPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPosition == null) {
        break missingId;
      }

      id = R.id.ivCenterTodayLatestBg;
      ImageView ivCenterTodayLatestBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterTodayLatestBg == null) {
        break missingId;
      }

      id = R.id.ivCenterTodayPerson;
      ImageView ivCenterTodayPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterTodayPerson == null) {
        break missingId;
      }

      id = R.id.ivLeftIcon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.ivLeftPosition;
      ImageView ivLeftPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPosition == null) {
        break missingId;
      }

      id = R.id.ivLeftTodayLatestBg;
      ImageView ivLeftTodayLatestBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTodayLatestBg == null) {
        break missingId;
      }

      id = R.id.ivLeftTodayPerson;
      ImageView ivLeftTodayPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTodayPerson == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ivRightPosition;
      ImageView ivRightPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPosition == null) {
        break missingId;
      }

      id = R.id.ivRightTodayLatestBg;
      ImageView ivRightTodayLatestBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTodayLatestBg == null) {
        break missingId;
      }

      id = R.id.ivRightTodayPerson;
      ImageView ivRightTodayPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTodayPerson == null) {
        break missingId;
      }

      id = R.id.tvCenterAddress;
      TextView tvCenterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterAddress == null) {
        break missingId;
      }

      id = R.id.tvCenterTime;
      TextView tvCenterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTime == null) {
        break missingId;
      }

      id = R.id.tvLeftAddress;
      TextView tvLeftAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAddress == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tvLineCenter;
      TextView tvLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvLineCenter == null) {
        break missingId;
      }

      id = R.id.tvLineLeftBottom;
      TextView tvLineLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLineLeftBottom == null) {
        break missingId;
      }

      id = R.id.tvLineLeftTop;
      TextView tvLineLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLineLeftTop == null) {
        break missingId;
      }

      id = R.id.tvLineRightBottom;
      TextView tvLineRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLineRightBottom == null) {
        break missingId;
      }

      id = R.id.tvLineRightTop;
      TextView tvLineRightTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLineRightTop == null) {
        break missingId;
      }

      id = R.id.tvRightAddress;
      TextView tvRightAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAddress == null) {
        break missingId;
      }

      id = R.id.tvRightTime;
      TextView tvRightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTime == null) {
        break missingId;
      }

      // The container layouts are looked up after all the TextViews, so a layout missing both a
      // TextView and a container reports the TextView.
      id = R.id.vCenter;
      LinearLayout vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.vCenterPosition;
      RelativeLayout vCenterPosition = ViewBindings.findChildViewById(rootView, id);
      if (vCenterPosition == null) {
        break missingId;
      }

      id = R.id.vLeft;
      LinearLayout vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vLeftPosition;
      RelativeLayout vLeftPosition = ViewBindings.findChildViewById(rootView, id);
      if (vLeftPosition == null) {
        break missingId;
      }

      id = R.id.vRight;
      LinearLayout vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.vRightPosition;
      RelativeLayout vRightPosition = ViewBindings.findChildViewById(rootView, id);
      if (vRightPosition == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the cast requires the root itself to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new ItemTodayTrajectoryBinding((RelativeLayout) rootView, ivCenterIcon,
          ivCenterPosition, ivCenterTodayLatestBg, ivCenterTodayPerson, ivLeftIcon, ivLeftPosition,
          ivLeftTodayLatestBg, ivLeftTodayPerson, ivRightIcon, ivRightPosition,
          ivRightTodayLatestBg, ivRightTodayPerson, tvCenterAddress, tvCenterTime, tvLeftAddress,
          tvLeftTime, tvLineCenter, tvLineLeftBottom, tvLineLeftTop, tvLineRightBottom,
          tvLineRightTop, tvRightAddress, tvRightTime, vCenter, vCenterPosition, vLeft,
          vLeftPosition, vRight, vRightPosition);
    }
    // getResourceName turns the stored int into a readable package:type/entry name, for example
    // com.lorrovex.hyxs:id/tvLineCenter, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a fully populated binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
