/*
 * Declares the data-binding contract for the item_value_s_v layout. It exposes four views and one
 * bindable variable, x, of type SVListItem. The field behind x lives here, getX reads it, and the
 * concrete subclass implements setX so that it stores the value and schedules a refresh of the
 * views. Every static factory passes the layout id to ViewDataBinding, with the default binding
 * component unless the caller supplies one. This is what produces the concrete implementation that
 * the factory returns.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.synthesisevaluate.SVListItem;

/**
 * Generated class for layout item_value_s_v.xml
 */
public abstract class ItemValueSVBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setX. A null value is allowed and leaves the bound title empty.
   */
  @Bindable
  protected SVListItem mX;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout vDetails;

  @NonNull
  public final LinearLayout vDownload;

  @NonNull
  public final LinearLayout vModify;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0, because x is watched only through setX.
   */
  protected ItemValueSVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView rvContent, @NonNull LinearLayout vDetails,
      @NonNull LinearLayout vDownload, @NonNull LinearLayout vModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.vDetails = vDetails;
    this.vDownload = vDownload;
    this.vModify = vModify;
  }

  /**
   * Implementations must store the value and mark the binding dirty; setting the field directly
   * would skip the rebind.
   */
  public abstract void setX(@Nullable SVListItem x);

  @Nullable
  public SVListItem getX() {
    return mX;
  }

  @NonNull
  public static ItemValueSVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so custom binding adapters registered
    // there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemValueSVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells data binding which concrete class to build for the inflated views.
    return ViewDataBinding.<ItemValueSVBinding>inflateInternal(inflater, R.layout.item_value_s_v, root, attachToRoot, component);
  }

  @NonNull
  public static ItemValueSVBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, relying on the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemValueSVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view stays detached and receives no layout params from a
    // parent.
    return ViewDataBinding.<ItemValueSVBinding>inflateInternal(inflater, R.layout.item_value_s_v, null, false, component);
  }

  @NonNull
  public static ItemValueSVBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemValueSVBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which binding to create for an already inflated view, and the
    // result is cast to this type.
    return (ItemValueSVBinding)bind(component, view, R.layout.item_value_s_v);
  }
}
