/*
 * Declares the data-binding contract for the item_value_s_v_conent layout. It exposes no views,
 * only one bindable variable, x, a pair of strings. The field lives here, getX reads it, and the
 * subclass implements setX so that it stores the pair and schedules a refresh. Every factory
 * passes this layout id to ViewDataBinding, with the default binding component unless one is
 * given.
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

import kotlin.Pair;

/**
 * Generated class for layout item_value_s_v_conent.xml
 */
public abstract class ItemValueSVConentBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setX. Either the pair or its elements may be null, which
   * leaves the matching text empty.
   */
  @Bindable
  protected Pair<String, String> mX;

  /**
   * No view fields are passed up, because every view in this layout is reached through binding
   * expressions, not by id.
   */
  protected ItemValueSVConentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must mark the binding dirty; assigning mX directly would not refresh the
   * views.
   */
  public abstract void setX(@Nullable Pair<String, String> x);

  @Nullable
  public Pair<String, String> getX() {
    return mX;
  }

  @NonNull
  public static ItemValueSVConentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered application-wide apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemValueSVConentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class that is built for the inflated hierarchy.
    return ViewDataBinding.<ItemValueSVConentBinding>inflateInternal(inflater, R.layout.item_value_s_v_conent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemValueSVConentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemValueSVConentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root receives no layout params from a parent.
    return ViewDataBinding.<ItemValueSVConentBinding>inflateInternal(inflater, R.layout.item_value_s_v_conent, null, false, component);
  }

  @NonNull
  public static ItemValueSVConentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemValueSVConentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated; the layout id picks the binding type, and the result
    // is cast to this abstract class.
    return (ItemValueSVConentBinding)bind(component, view, R.layout.item_value_s_v_conent);
  }
}
