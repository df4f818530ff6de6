/*
 * Abstract data-binding base for a layout holding one Space view and a DynamicField variable; its
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * keeps the Space.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public abstract class SpacerDataBinding extends ViewDataBinding {
  @NonNull
  public final Space spacer;

  @Bindable
  protected DynamicField dataHolder;

  protected SpacerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
  }
}
