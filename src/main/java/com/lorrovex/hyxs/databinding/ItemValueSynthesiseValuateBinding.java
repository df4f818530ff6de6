/*
 * Declares the data-binding class for item_value_synthesise_valuate: it exposes that layout's two
 * RecyclerViews and one bindable variable x of type SVValue.CodeData. Applying x to the views is
 * left to the subclass's setX. Every inflate and bind overload passes the layout id to the
 * ViewDataBinding helpers, with either DataBindingUtil's default binding component or one supplied
 * by the caller.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.synthesisevaluate.SVValue;

public abstract class ItemValueSynthesiseValuateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvField;

  /**
   * Backing field of the bindable variable x. getX reads it directly, and the subclass's setX
   * writes it before scheduling a rebind.
   */
  @Bindable
  protected SVValue.CodeData mX;

  protected ItemValueSynthesiseValuateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvChild, RecyclerView rvField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChild = rvChild;
    this.rvField = rvField;
  }

  public abstract void setX(@Nullable SVValue.CodeData x);

  @Nullable
  public SVValue.CodeData getX() {
    return mX;
  }

  @NonNull
  public static ItemValueSynthesiseValuateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValueSynthesiseValuateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemValueSynthesiseValuateBinding>inflateInternal(inflater, R.layout.item_value_synthesise_valuate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemValueSynthesiseValuateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValueSynthesiseValuateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemValueSynthesiseValuateBinding>inflateInternal(inflater, R.layout.item_value_synthesise_valuate, null, false, component);
  }

  public static ItemValueSynthesiseValuateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemValueSynthesiseValuateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper picks the binding class from the layout id, and the cast assumes view was
    // inflated from item_value_synthesise_valuate.
    return (ItemValueSynthesiseValuateBinding)bind(component, view, R.layout.item_value_synthesise_valuate);
  }
}
