/*
 * Provides the abstract data-binding base for item_record_s_v_directory_child. It exposes no child
 * view fields, only a bindable SvRecordDirectory variable read through getX and set by a
 * subclass's setX. Every inflate and bind overload passes this layout's id to ViewDataBinding, and
 * overloads without a component argument use DataBindingUtil's default component.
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
import com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory;

public abstract class ItemRecordSVDirectoryChildBinding extends ViewDataBinding {
  @Bindable
  protected SvRecordDirectory mX;

  /**
   * Takes no view arguments, because the layout has no views exposed as fields.
   */
  protected ItemRecordSVDirectoryChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setX(@Nullable SvRecordDirectory x);

  @Nullable
  public SvRecordDirectory getX() {
    return mX;
  }

  @NonNull
  public static ItemRecordSVDirectoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordSVDirectoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_record_s_v_directory_child and applies root and
    // attachToRoot as LayoutInflater.inflate does.
    return ViewDataBinding.<ItemRecordSVDirectoryChildBinding>inflateInternal(inflater, R.layout.item_record_s_v_directory_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordSVDirectoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordSVDirectoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemRecordSVDirectoryChildBinding>inflateInternal(inflater, R.layout.item_record_s_v_directory_child, null, false, component);
  }

  public static ItemRecordSVDirectoryChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordSVDirectoryChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding class for the given view.
    return (ItemRecordSVDirectoryChildBinding)bind(component, view, R.layout.item_record_s_v_directory_child);
  }
}
