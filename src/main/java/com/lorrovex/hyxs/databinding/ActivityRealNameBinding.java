/*
 * Binds the views of the activity_real_name layout to typed fields: three text inputs, three
 * ImageViews, two TextViews and four LinearLayouts under a LinearLayout root. The inflate
 * overloads build the layout and delegate to bind. bind looks each child up by id in a fixed order
 * and builds an instance only when all twelve are found. A missing id ends the lookups at once and
 * is reported by name in a NullPointerException, so a returned binding never holds a null view.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ContentWithSpaceEditText;

public final class ActivityRealNameBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot. bind casts it, so it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  /**
   * Declared as the app's ContentWithSpaceEditText, not a plain EditText. If the view under
   * R.id.etId is another class, the assignment in bind throws a ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public final ContentWithSpaceEditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivIdentityId01;

  @NonNull
  public final ImageView ivIdentityId02;

  @NonNull
  public final ImageView ivIdentityPeople;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final LinearLayout vError;

  @NonNull
  public final LinearLayout vIdentityId01;

  @NonNull
  public final LinearLayout vIdentityId02;

  @NonNull
  public final LinearLayout vIdentityPeople;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has already
   * checked for null.
   */
  private ActivityRealNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull ContentWithSpaceEditText etId, @NonNull EditText etName,
      @NonNull ImageView ivIdentityId01, @NonNull ImageView ivIdentityId02,
      @NonNull ImageView ivIdentityPeople, @NonNull TextView tvErrorInfo, @NonNull TextView tvSubmit,
      @NonNull LinearLayout vError, @NonNull LinearLayout vIdentityId01,
      @NonNull LinearLayout vIdentityId02, @NonNull LinearLayout vIdentityPeople) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etId = etId;
    this.etName = etName;
    this.ivIdentityId01 = ivIdentityId01;
    this.ivIdentityId02 = ivIdentityId02;
    this.ivIdentityPeople = ivIdentityPeople;
    this.tvErrorInfo = tvErrorInfo;
    this.tvSubmit = tvSubmit;
    this.vError = vError;
    this.vIdentityId01 = vIdentityId01;
    this.vIdentityId02 = vIdentityId02;
    this.vIdentityPeople = vIdentityPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: with attachToRoot true it would return the parent,
    // and bind needs the inflated root. The parent is passed only so the root gets matching layout
    // params.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that view's id. For example, if etAddress, etId and etName are found but ivIdentityId01
    // is not, id is R.id.ivIdentityId01 and the remaining eight views are never searched.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etId;
      ContentWithSpaceEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivIdentityId01;
      ImageView ivIdentityId01 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityId01 == null) {
        break missingId;
      }

      id = R.id.ivIdentityId02;
      ImageView ivIdentityId02 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityId02 == null) {
        break missingId;
      }

      id = R.id.ivIdentityPeople;
      ImageView ivIdentityPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityPeople == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vError;
      LinearLayout vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }

      id = R.id.vIdentityId01;
      LinearLayout vIdentityId01 = ViewBindings.findChildViewById(rootView, id);
      if (vIdentityId01 == null) {
        break missingId;
      }

      id = R.id.vIdentityId02;
      LinearLayout vIdentityId02 = ViewBindings.findChildViewById(rootView, id);
      if (vIdentityId02 == null) {
        break missingId;
      }

      id = R.id.vIdentityPeople;
      LinearLayout vIdentityPeople = ViewBindings.findChildViewById(rootView, id);
      if (vIdentityPeople == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. A root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      return new ActivityRealNameBinding((LinearLayout) rootView, etAddress, etId, etName,
          ivIdentityId01, ivIdentityId02, ivIdentityPeople, tvErrorInfo, tvSubmit, vError,
          vIdentityId01, vIdentityId02, vIdentityPeople);
    }
    // Only a break reaches this line. The numeric id is turned into its full resource name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
