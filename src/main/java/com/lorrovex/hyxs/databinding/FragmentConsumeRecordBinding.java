/*
 * Ties the consume-record layout to typed fields: a SmartRefreshLayout, a RecyclerView and five
 * query text views, all under a LinearLayout root. inflate builds the tree from
 * R.layout.fragment_consume_record and then calls bind. bind looks up each required child in turn
 * and constructs an instance only when all seven are found; otherwise it throws and names the
 * first missing one.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentConsumeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseSrlMain;

  @NonNull
  public final RecyclerView rvConsume;

  @NonNull
  public final TextView tvQuery1095;

  @NonNull
  public final TextView tvQuery180;

  @NonNull
  public final TextView tvQuery30;

  @NonNull
  public final TextView tvQuery365;

  @NonNull
  public final TextView tvQuery7;

  /**
   * Private, so only bind can build an instance, and only with non-null views. The five TextView
   * parameters share a type, so their order here must match the order used in bind.
   */
  private FragmentConsumeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout baseSrlMain, @NonNull RecyclerView rvConsume,
      @NonNull TextView tvQuery1095, @NonNull TextView tvQuery180, @NonNull TextView tvQuery30,
      @NonNull TextView tvQuery365, @NonNull TextView tvQuery7) {
    this.rootView = rootView;
    this.baseSrlMain = baseSrlMain;
    this.rvConsume = rvConsume;
    this.tvQuery1095 = tvQuery1095;
    this.tvQuery180 = tvQuery180;
    this.tvQuery30 = tvQuery30;
    this.tvQuery365 = tvQuery365;
    this.tvQuery7 = tvQuery7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Inflating with attach set to false makes the call
    // return the new root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_consume_record, parent, false);
    // Attaching is done by hand, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumeRecordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and leaves id set to the view that was not found.
    missingId: {
      id = R.id.baseSrlMain;
      SmartRefreshLayout baseSrlMain = ViewBindings.findChildViewById(rootView, id);
      if (baseSrlMain == null) {
        break missingId;
      }

      id = R.id.rvConsume;
      RecyclerView rvConsume = ViewBindings.findChildViewById(rootView, id);
      if (rvConsume == null) {
        break missingId;
      }

      // The resource ids are snake_case while the fields are camelCase. For example,
      // R.id.tv_query_1095 fills tvQuery1095, and the other four query views follow the same
      // mapping.
      id = R.id.tv_query_1095;
      TextView tvQuery1095 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery1095 == null) {
        break missingId;
      }

      id = R.id.tv_query_180;
      TextView tvQuery180 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery180 == null) {
        break missingId;
      }

      id = R.id.tv_query_30;
      TextView tvQuery30 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery30 == null) {
        break missingId;
      }

      id = R.id.tv_query_365;
      TextView tvQuery365 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery365 == null) {
        break missingId;
      }

      id = R.id.tv_query_7;
      TextView tvQuery7 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery7 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout's top element
      // to be a LinearLayout.
      return new FragmentConsumeRecordBinding((LinearLayout) rootView, baseSrlMain, rvConsume,
          tvQuery1095, tvQuery180, tvQuery30, tvQuery365, tvQuery7);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, a layout
    // that lacks rvConsume stops right after baseSrlMain is found, with id equal to
    // R.id.rvConsume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
