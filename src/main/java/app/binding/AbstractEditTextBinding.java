/*
 * Abstract data-binding base for a layout with one EditText; subclasses bind the DynamicField held
 * in mItem and expose the EditText to callers.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public abstract class AbstractEditTextBinding extends ViewDataBinding {
  public final EditText editText;

  protected DynamicField mItem;

  protected AbstractEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }
}
