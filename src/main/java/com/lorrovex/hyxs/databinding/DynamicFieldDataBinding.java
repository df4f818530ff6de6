/*
 * Declares the data-binding class for the dynamic_field_data layout, with one Space view and a
 * bindable DynamicField variable. Concrete subclasses implement setX, and getX reads the stored
 * value. The static inflate and bind overloads all route to ViewDataBinding's helpers with the
 * dynamic_field_data layout id. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public abstract class DynamicFieldDataBinding extends ViewDataBinding {
  @NonNull
  public final Space vFieldItem;

  @Bindable
  protected DynamicField mX;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected DynamicFieldDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space vFieldItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFieldItem = vFieldItem;
  }

  public abstract void setX(@Nullable DynamicField x);

  @Nullable
  public DynamicField getX() {
    return mX;
  }

  @NonNull
  public static DynamicFieldDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFieldDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it in one step.
    return ViewDataBinding.<DynamicFieldDataBinding>inflateInternal(inflater, R.layout.dynamic_field_data, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFieldDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFieldDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicFieldDataBinding>inflateInternal(inflater, R.layout.dynamic_field_data, null, false, component);
  }

  @NonNull
  public static DynamicFieldDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFieldDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type for view and this layout id,
    // hence the cast.
    return (DynamicFieldDataBinding)bind(component, view, R.layout.dynamic_field_data);
  }
}
