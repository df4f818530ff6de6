/*
 * Declares the binding type for the dynamic_field_switch layout. It exposes the switch view and a
 * bindable x of type DynamicField.IBool, and leaves setX and the view updates to a subclass. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, using DataBindingUtil's default component when none is given.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public abstract class DynamicFieldSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial vFieldSwitch;

  /**
   * Only subclasses write this field and getX returns it unchanged, so it is null until setX has
   * been called.
   */
  @Bindable
  protected DynamicField.IBool mX;

  protected DynamicFieldSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial vFieldSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFieldSwitch = vFieldSwitch;
  }

  /**
   * The implementation stores x, marks the binding dirty and requests a rebind; it does not touch
   * any view directly.
   */
  public abstract void setX(@Nullable DynamicField.IBool x);

  @Nullable
  public DynamicField.IBool getX() {
    return mX;
  }

  @NonNull
  public static DynamicFieldSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFieldSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicFieldSwitchBinding>inflateInternal(inflater, R.layout.dynamic_field_switch, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFieldSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFieldSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the view comes back detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<DynamicFieldSwitchBinding>inflateInternal(inflater, R.layout.dynamic_field_switch, null, false, component);
  }

  public static DynamicFieldSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFieldSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dynamic_field_switch, whose layout id is passed
    // along.
    return (DynamicFieldSwitchBinding)bind(component, view, R.layout.dynamic_field_switch);
  }
}
