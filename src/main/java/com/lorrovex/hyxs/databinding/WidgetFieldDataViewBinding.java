/*
 * Wraps the widget_field_data_view layout so callers reach its title TextView and content EditText
 * through typed fields. Both inflate overloads build the view tree and pass it to bind, which
 * looks up each required child once and stores it in an immutable holder. bind also works on a
 * tree that was inflated elsewhere.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the view {@code widget_field_data_view.xml}.
 */
public final class WidgetFieldDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFieldContent;

  @NonNull
  public final TextView tvFieldTitle;

  private WidgetFieldDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFieldContent, @NonNull TextView tvFieldTitle) {
    this.rootView = rootView;
    this.etFieldContent = etFieldContent;
    this.tvFieldTitle = tvFieldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFieldDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFieldDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the parent supply layout params while the
    // layout's own root is returned; attaching happens in the next step.
    View root = inflater.inflate(R.layout.widget_field_data_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFieldDataViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.et_field_content;
      EditText etFieldContent = ViewBindings.findChildViewById(rootView, id);
      if (etFieldContent == null) {
        break missingId;
      }

      id = R.id.tv_field_title;
      TextView tvFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WidgetFieldDataViewBinding((LinearLayout) rootView, etFieldContent, tvFieldTitle);
    }
    // Reached only by a break, so id names the lookup that failed: if et_field_content is absent,
    // tv_field_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
