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
 * A view binding class for the layout {@code header_consume_record.xml}.
 * <p>
 * This class can be used to reference the views defined in the layout with type safety:
 * use {@link #tvBalanceMoney} when you need to modify the tvBalanceMoney TextView
 * instance at runtime, and use {@link #tvConTotal} when you need to modify the tvConTotal TextView
 * instance at runtime, and use {@link #tvConTotalTitle} when you need to modify the tvConTotalTitle TextView
 * instance at runtime, and use {@link #tvErrTotal} when you need to modify the tvErrTotal TextView
 * instance at runtime, and use {@link #tvErrTotalTitle} when you need to modify the tvErrTotalTitle TextView
 * instance at runtime, and use {@link #tvPayTotal} when you need to modify the tvPayTotal TextView
 * instance at runtime, and use {@link #tvPayTotalTitle} when you need to modify the tvPayTotalTitle TextView
 * instance at runtime, and use {@link #tvRegTotal} when you need to modify the tvRegTotal TextView
 * instance at runtime, and use {@link #tvRegTotalTitle} when you need to modify the tvRegTotalTitle TextView
 * instance at runtime, and use {@link #tvSyncData} when you need to modify the tvSyncData TextView
 * instance at runtime, and use {@link #tvTodayConsume} when you need to modify the tvTodayConsume TextView
 * instance at runtime, and use {@link #tvTodayDeposit} when you need to modify the tvTodayDeposit TextView
 * instance at runtime, and use {@link #vSyncData} when you need to modify the vSyncData LinearLayout
 * instance at runtime.
 */
public final class HeaderConsumeRecordBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the inflated root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tvBalanceMoney TextView instance at runtime.
   * <p>
   * Original ID: tvBalanceMoney.
   */
  @NonNull
  public final TextView tvBalanceMoney;

  /**
   * The tvConTotal TextView instance at runtime.
   * <p>
   * Original ID: tvConTotal.
   */
  @NonNull
  public final TextView tvConTotal;

  /**
   * The tvConTotalTitle TextView instance at runtime.
   * <p>
   * Original ID: tvConTotalTitle.
   */
  @NonNull
  public final TextView tvConTotalTitle;

  /**
   * The tvErrTotal TextView instance at runtime.
   * <p>
   * Original ID: tvErrTotal.
   */
  @NonNull
  public final TextView tvErrTotal;

  /**
   * The tvErrTotalTitle TextView instance at runtime.
   * <p>
   * Original ID: tvErrTotalTitle.
   */
  @NonNull
  public final TextView tvErrTotalTitle;

  /**
   * The tvPayTotal TextView instance at runtime.
   * <p>
   * Original ID: tvPayTotal.
   */
  @NonNull
  public final TextView tvPayTotal;

  /**
   * The tvPayTotalTitle TextView instance at runtime.
   * <p>
   * Original ID: tvPayTotalTitle.
   */
  @NonNull
  public final TextView tvPayTotalTitle;

  /**
   * The tvRegTotal TextView instance at runtime.
   * <p>
   * Original ID: tvRegTotal.
   */
  @NonNull
  public final TextView tvRegTotal;

  /**
   * The tvRegTotalTitle TextView instance at runtime.
   * <p>
   * Original ID: tvRegTotalTitle.
   */
  @NonNull
  public final TextView tvRegTotalTitle;

  /**
   * The tvSyncData TextView instance at runtime.
   * <p>
   * Original ID: tvSyncData.
   */
  @NonNull
  public final TextView tvSyncData;

  /**
   * The tvTodayConsume TextView instance at runtime.
   * <p>
   * Original ID: tvTodayConsume.
   */
  @NonNull
  public final TextView tvTodayConsume;

  /**
   * The tvTodayDeposit TextView instance at runtime.
   * <p>
   * Original ID: tvTodayDeposit.
   */
  @NonNull
  public final TextView tvTodayDeposit;

  /**
   * The vSyncData LinearLayout instance at runtime.
   * <p>
   * Original ID: vSyncData.
   */
  @NonNull
  public final LinearLayout vSyncData;

  /**
   * Thirteen views plus the root are all required. bind supplies them only after every lookup
   * succeeds, so no field is ever null.
   */
  private HeaderConsumeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalanceMoney, @NonNull TextView tvConTotal,
      @NonNull TextView tvConTotalTitle, @NonNull TextView tvErrTotal,
      @NonNull TextView tvErrTotalTitle, @NonNull TextView tvPayTotal,
      @NonNull TextView tvPayTotalTitle, @NonNull TextView tvRegTotal,
      @NonNull TextView tvRegTotalTitle, @NonNull TextView tvSyncData,
      @NonNull TextView tvTodayConsume, @NonNull TextView tvTodayDeposit,
      @NonNull LinearLayout vSyncData) {
    this.rootView = rootView;
    this.tvBalanceMoney = tvBalanceMoney;
    this.tvConTotal = tvConTotal;
    this.tvConTotalTitle = tvConTotalTitle;
    this.tvErrTotal = tvErrTotal;
    this.tvErrTotalTitle = tvErrTotalTitle;
    this.tvPayTotal = tvPayTotal;
    this.tvPayTotalTitle = tvPayTotalTitle;
    this.tvRegTotal = tvRegTotal;
    this.tvRegTotalTitle = tvRegTotalTitle;
    this.tvSyncData = tvSyncData;
    this.tvTodayConsume = tvTodayConsume;
    this.tvTodayDeposit = tvTodayDeposit;
    this.vSyncData = vSyncData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderConsumeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderConsumeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout parameters. Attaching waits until after
    // inflation so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.header_consume_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // Throws if any of the thirteen views is missing, even though the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static HeaderConsumeRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Lookups follow field order. If both tvConTotal and tvPayTotal were missing, only tvConTotal
    // would be reported.
    missingId: {
      id = R.id.tvBalanceMoney;
      // Searches the children of rootView, not rootView itself. If rootView is not a ViewGroup,
      // the first lookup already fails and tvBalanceMoney is reported.
      TextView tvBalanceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceMoney == null) {
        break missingId;
      }

      // tvConTotal and tvConTotalTitle are separate required views, so removing either one from
      // the layout makes bind throw.
      id = R.id.tvConTotal;
      TextView tvConTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvConTotal == null) {
        break missingId;
      }

      id = R.id.tvConTotalTitle;
      TextView tvConTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvErrTotal;
      TextView tvErrTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTotal == null) {
        break missingId;
      }

      id = R.id.tvErrTotalTitle;
      TextView tvErrTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvPayTotal;
      TextView tvPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotal == null) {
        break missingId;
      }

      id = R.id.tvPayTotalTitle;
      TextView tvPayTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvRegTotal;
      TextView tvRegTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRegTotal == null) {
        break missingId;
      }

      id = R.id.tvRegTotalTitle;
      TextView tvRegTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegTotalTitle == null) {
        break missingId;
      }

      // tvSyncData and vSyncData are distinct ids, and the TextView is looked up before the
      // LinearLayout.
      id = R.id.tvSyncData;
      TextView tvSyncData = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncData == null) {
        break missingId;
      }

      id = R.id.tvTodayConsume;
      TextView tvTodayConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayConsume == null) {
        break missingId;
      }

      id = R.id.tvTodayDeposit;
      TextView tvTodayDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDeposit == null) {
        break missingId;
      }

      id = R.id.vSyncData;
      // Typed as LinearLayout, so a different view class under vSyncData throws ClassCastException
      // rather than breaking out.
      LinearLayout vSyncData = ViewBindings.findChildViewById(rootView, id);
      if (vSyncData == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All but vSyncData are
      // TextViews, so a swap among them would still compile.
      return new HeaderConsumeRecordBinding((LinearLayout) rootView, tvBalanceMoney, tvConTotal,
          tvConTotalTitle, tvErrTotal, tvErrTotalTitle, tvPayTotal, tvPayTotalTitle, tvRegTotal,
          tvRegTotalTitle, tvSyncData, tvTodayConsume, tvTodayDeposit, vSyncData);
    }
    // The message carries the full resource name of id rather than the bare int, so the missing
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
