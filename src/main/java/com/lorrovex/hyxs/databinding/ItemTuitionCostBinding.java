/*
 * Declares the typed data-binding class for item_tuition_cost, holding one bindable TuitionCost
 * variable whose setter a concrete subclass implements. The static inflate and bind methods
 * delegate to ViewDataBinding, resolving the binding for this layout id; the overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.TuitionCost;

public abstract class ItemTuitionCostBinding extends ViewDataBinding {
  /**
   * getX reads this field directly, so it reflects whatever the subclass's setX last stored.
   */
  @Bindable
  protected TuitionCost mX;

  protected ItemTuitionCostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setX(@Nullable TuitionCost x);

  @Nullable
  public TuitionCost getX() {
    return mX;
  }

  @NonNull
  public static ItemTuitionCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTuitionCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTuitionCostBinding>inflateInternal(inflater, R.layout.item_tuition_cost, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTuitionCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTuitionCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<ItemTuitionCostBinding>inflateInternal(inflater, R.layout.item_tuition_cost, null, false, component);
  }

  public static ItemTuitionCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTuitionCostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_tuition_cost, since the binding is looked
    // up by that layout id.
    return (ItemTuitionCostBinding)bind(component, view, R.layout.item_tuition_cost);
  }
}
