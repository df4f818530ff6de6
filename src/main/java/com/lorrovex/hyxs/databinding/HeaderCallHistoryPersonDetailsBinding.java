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

/**
 * A view binding class for the layout {@code header_call_history_person_details.xml}.
 * <p>
 * This class can be used to reference the views defined in the layout with type safety:
 * use {@link #ivAvatar} when you need to modify the ImageView
 * instance at runtime, use {@link #tvName} when you need to modify the TextView
 * instance at runtime, use {@link #tvPhone} when you need to modify the TextView
 * instance at runtime, use {@link #vCallPhone} when you need to modify the LinearLayout
 * instance at runtime, and use {@link #vMessagePhone} when you need to modify the LinearLayout
 * instance at runtime.
 */
public final class HeaderCallHistoryPersonDetailsBinding implements ViewBinding {
  /**
   * This is cast from the bound view in bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView instance at runtime.
   * <p>
   * Original ID: iv_avatar.
   */
  @NonNull
  public final ImageView ivAvatar;

  /**
   * The TextView instance at runtime.
   * <p>
   * Original ID: tv_name.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The TextView instance at runtime.
   * <p>
   * Original ID: tv_phone.
   */
  @NonNull
  public final TextView tvPhone;

  /**
   * The LinearLayout instance at runtime.
   * <p>
   * Original ID: v_call_phone.
   */
  @NonNull
  public final LinearLayout vCallPhone;

  /**
   * The LinearLayout instance at runtime.
   * <p>
   * Original ID: v_message_phone.
   */
  @NonNull
  public final LinearLayout vMessagePhone;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private HeaderCallHistoryPersonDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull LinearLayout vCallPhone, @NonNull LinearLayout vMessagePhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vCallPhone = vCallPhone;
    this.vMessagePhone = vMessagePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCallHistoryPersonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCallHistoryPersonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root. Attaching separately
    // below gives the same end result while bind still sees the root.
    View root = inflater.inflate(R.layout.header_call_history_person_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCallHistoryPersonDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Views are required in this order: avatar, name, phone, then the two action layouts. The
    // first absent one is named in the exception.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v_call_phone;
      // The action views are LinearLayouts, so changing their type in the layout breaks this
      // assignment with ClassCastException.
      LinearLayout vCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (vCallPhone == null) {
        break missingId;
      }

      id = R.id.v_message_phone;
      LinearLayout vMessagePhone = ViewBindings.findChildViewById(rootView, id);
      if (vMessagePhone == null) {
        break missingId;
      }

      return new HeaderCallHistoryPersonDetailsBinding((LinearLayout) rootView, ivAvatar, tvName,
          tvPhone, vCallPhone, vMessagePhone);
    }
    // Reached only by a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
