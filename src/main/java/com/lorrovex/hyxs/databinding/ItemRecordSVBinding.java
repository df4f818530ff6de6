/*
 * Provides the abstract data-binding base for the item_record_s_v layout, exposing three child
 * views and one bindable variable of type SVRecord.CodeData. Every static inflate and bind
 * overload hands this layout's id to ViewDataBinding. ItemRecordSVBindingImpl supplies setX and
 * writes the variable into the views on each rebind. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.synthesisevaluate.SVRecord;

public abstract class ItemRecordSVBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final LinearLayout vContainer;

  @Bindable
  protected SVRecord.CodeData mX;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The subclass passes 0.
   */
  protected ItemRecordSVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecord, TextView tvAdd, LinearLayout vContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
    this.tvAdd = tvAdd;
    this.vContainer = vContainer;
  }

  public abstract void setX(@Nullable SVRecord.CodeData x);

  @Nullable
  public SVRecord.CodeData getX() {
    return mX;
  }

  @NonNull
  public static ItemRecordSVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordSVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for R.layout.item_record_s_v and honours root and
    // attachToRoot like LayoutInflater.inflate.
    return ViewDataBinding.<ItemRecordSVBinding>inflateInternal(inflater, R.layout.item_record_s_v, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordSVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordSVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemRecordSVBinding>inflateInternal(inflater, R.layout.item_record_s_v, null, false, component);
  }

  public static ItemRecordSVBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordSVBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this root view.
    return (ItemRecordSVBinding)bind(component, view, R.layout.item_record_s_v);
  }
}
