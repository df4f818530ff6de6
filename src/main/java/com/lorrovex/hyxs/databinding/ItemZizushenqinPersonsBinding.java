/*
 * Binds the item_zizushenqin_persons layout by inflating it, finding six TextViews and one
 * ImageView among the LinearLayout root's children, and returning them as public final fields.
 * bind checks the seven ids in a fixed order and stops at the first one that is missing, throwing
 * a NullPointerException with that id's resource name. Both inflate overloads go through bind, so
 * they fail the same way.
 */
package com.lorrovex.hyxs.databinding;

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

public final class ItemZizushenqinPersonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemZzsqPersonsAge;

  /**
   * The only ImageView among the seven views; bind looks it up with that type.
   */
  @NonNull
  public final ImageView itemZzsqPersonsDelete;

  @NonNull
  public final TextView itemZzsqPersonsDepart;

  @NonNull
  public final TextView itemZzsqPersonsRelation;

  @NonNull
  public final TextView itemZzsqPersonsTelephone;

  @NonNull
  public final TextView itemZzsqPersonsTitle;

  @NonNull
  public final TextView itemZzsqPersonsUsername;

  /**
   * Private, so instances come only from bind, after all seven views have been found non-null.
   */
  private ItemZizushenqinPersonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemZzsqPersonsAge, @NonNull ImageView itemZzsqPersonsDelete,
      @NonNull TextView itemZzsqPersonsDepart, @NonNull TextView itemZzsqPersonsRelation,
      @NonNull TextView itemZzsqPersonsTelephone, @NonNull TextView itemZzsqPersonsTitle,
      @NonNull TextView itemZzsqPersonsUsername) {
    this.rootView = rootView;
    this.itemZzsqPersonsAge = itemZzsqPersonsAge;
    this.itemZzsqPersonsDelete = itemZzsqPersonsDelete;
    this.itemZzsqPersonsDepart = itemZzsqPersonsDepart;
    this.itemZzsqPersonsRelation = itemZzsqPersonsRelation;
    this.itemZzsqPersonsTelephone = itemZzsqPersonsTelephone;
    this.itemZzsqPersonsTitle = itemZzsqPersonsTitle;
    this.itemZzsqPersonsUsername = itemZzsqPersonsUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZizushenqinPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZizushenqinPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout parameters without attaching. A true attachToParent
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_zizushenqin_persons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns a binding only if every required child is present.
    return bind(root);
  }

  @NonNull
  public static ItemZizushenqinPersonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order (age, delete, depart, relation, telephone, title, username) decides which
      // id is reported when several are missing.
      id = R.id.item_zzsq_persons_age;
      TextView itemZzsqPersonsAge = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqPersonsAge == null) {
        break missingId;
      }

      id = R.id.item_zzsq_persons_delete;
      ImageView itemZzsqPersonsDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqPersonsDelete == null) {
        break missingId;
      }

      id = R.id.item_zzsq_persons_depart;
      TextView itemZzsqPersonsDepart = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqPersonsDepart == null) {
        break missingId;
      }

      id = R.id.item_zzsq_persons_relation;
      TextView itemZzsqPersonsRelation = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqPersonsRelation == null) {
        break missingId;
      }

      id = R.id.item_zzsq_persons_telephone;
      TextView itemZzsqPersonsTelephone = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqPersonsTelephone == null) {
        break missingId;
      }

      id = R.id.item_zzsq_persons_title;
      TextView itemZzsqPersonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqPersonsTitle == null) {
        break missingId;
      }

      id = R.id.item_zzsq_persons_username;
      TextView itemZzsqPersonsUsername = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqPersonsUsername == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type raises ClassCastException.
      return new ItemZizushenqinPersonsBinding((LinearLayout) rootView, itemZzsqPersonsAge,
          itemZzsqPersonsDelete, itemZzsqPersonsDepart, itemZzsqPersonsRelation,
          itemZzsqPersonsTelephone, itemZzsqPersonsTitle, itemZzsqPersonsUsername);
    }
    // If only telephone and username are missing, id is R.id.item_zzsq_persons_telephone, since
    // that lookup comes first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
