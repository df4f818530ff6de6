/*
 * Holds typed references to the views of the university filter list item, so callers do not repeat
 * ID lookups. Both inflate overloads end in bind, and bind can also be handed a root that was
 * inflated elsewhere. bind looks up each required child by ID in a fixed order and fails on the
 * first one that is absent. The root serves as both rootView and vHeader, so those two fields hold
 * the same RelativeLayout object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemUniversityFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUniversity;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUniversityBatchName;

  @NonNull
  public final TextView tvUniversityName;

  @NonNull
  public final LinearLayout vContainer;

  /**
   * Same object as rootView, so layout changes made through either field affect the whole item.
   */
  @NonNull
  public final RelativeLayout vHeader;

  private ItemUniversityFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUniversity,
      @NonNull RecyclerView rvTags, @NonNull TextView tvCategory, @NonNull TextView tvCity,
      @NonNull TextView tvRank, @NonNull TextView tvUniversityBatchName,
      @NonNull TextView tvUniversityName, @NonNull LinearLayout vContainer,
      @NonNull RelativeLayout vHeader) {
    this.rootView = rootView;
    this.ivUniversity = ivUniversity;
    this.rvTags = rvTags;
    this.tvCategory = tvCategory;
    this.tvCity = tvCity;
    this.tvRank = tvRank;
    this.tvUniversityBatchName = tvUniversityBatchName;
    this.tvUniversityName = tvUniversityName;
    this.vContainer = vContainer;
    this.vHeader = vHeader;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params and the item
    // root, not the parent, is returned. Attaching is done by hand below, and when attachToParent
    // is true parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_university_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversityFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the first missing view. Views after that one are never checked or reported.
    missingId: {
      id = R.id.ivUniversity;
      ImageView ivUniversity = ViewBindings.findChildViewById(rootView, id);
      if (ivUniversity == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUniversityBatchName;
      TextView tvUniversityBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityBatchName == null) {
        break missingId;
      }

      id = R.id.tvUniversityName;
      TextView tvUniversityName = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityName == null) {
        break missingId;
      }

      id = R.id.vContainer;
      LinearLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The header view is the root layout itself
      RelativeLayout vHeader = (RelativeLayout) rootView;

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // such as the root of a different layout.
      return new ItemUniversityFilterBinding((RelativeLayout) rootView, ivUniversity, rvTags,
          tvCategory, tvCity, tvRank, tvUniversityBatchName, tvUniversityName, vContainer, vHeader);
    }
    // Example: if tvCity is absent, id still holds R.id.tvCity here, and the message ends with its
    // full resource name in package:id/tvCity form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
