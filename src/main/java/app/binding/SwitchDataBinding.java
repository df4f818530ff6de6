/*
 * Base for bindings that show a DynamicField.IBool as a switch. It keeps the SwitchMaterial view
 * and the current item, which a subclass such as DynamicFieldSwitchBinding assigns in setItem and
 * reads when binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public abstract class SwitchDataBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial switchView;

  protected DynamicField.IBool item;

  protected SwitchDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
  }
}
