/*
 * Provides the abstract data-binding base for the item_record_s_v_directory layout, exposing six
 * child views inside a CardView root and one bindable SvRecordDirectory variable. All inflate and
 * bind overloads pass this layout's id to ViewDataBinding. ItemRecordSVDirectoryBindingImpl
 * implements setX and copies the variable's fields into the icon and title views when it rebinds.
 * Overloads without a component use DataBindingUtil's default.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory;

public abstract class ItemRecordSVDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView vContainer;

  @Bindable
  protected SvRecordDirectory mX;

  /**
   * Receives the views already mapped by the subclass; _localFieldCount is the number of
   * observable fields tracked, which the subclass sets to 0.
   */
  protected ItemRecordSVDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivMore, RecyclerView rvChild, TextView tvDivider,
      TextView tvTitle, CardView vContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.rvChild = rvChild;
    this.tvDivider = tvDivider;
    this.tvTitle = tvTitle;
    this.vContainer = vContainer;
  }

  public abstract void setX(@Nullable SvRecordDirectory x);

  @Nullable
  public SvRecordDirectory getX() {
    return mX;
  }

  @NonNull
  public static ItemRecordSVDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordSVDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_record_s_v_directory and treats root and attachToRoot
    // as LayoutInflater.inflate does.
    return ViewDataBinding.<ItemRecordSVDirectoryBinding>inflateInternal(inflater, R.layout.item_record_s_v_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordSVDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordSVDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout params yet.
    return ViewDataBinding.<ItemRecordSVDirectoryBinding>inflateInternal(inflater, R.layout.item_record_s_v_directory, null, false, component);
  }

  public static ItemRecordSVDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordSVDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view.
    return (ItemRecordSVDirectoryBinding)bind(component, view, R.layout.item_record_s_v_directory);
  }
}
