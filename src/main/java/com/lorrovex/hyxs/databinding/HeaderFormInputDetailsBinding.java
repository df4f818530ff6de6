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
 * A view binding class for the layout {@code header_form_input_details.xml}.
 * <p>
 * This class can be used to reference the views defined in the layout with type safety:
 * use {@link #tvDesc} when you need to modify the desc TextView
 * instance at runtime, and use {@link #tvTitle} when you need to modify the title TextView
 * instance at runtime.
 */
public final class HeaderFormInputDetailsBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout, because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The desc TextView instance at runtime.
   * <p>
   * Original ID: tvDesc.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * The title TextView instance at runtime.
   * <p>
   * Original ID: tvTitle.
   */
  @NonNull
  public final TextView tvTitle;

  private HeaderFormInputDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFormInputDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFormInputDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. The parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.header_form_input_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null but attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFormInputDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // tvDesc is checked before tvTitle, so when both are missing the message names tvDesc.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order matters here: both are TextViews, so a swap would still compile.
      return new HeaderFormInputDetailsBinding((LinearLayout) rootView, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
