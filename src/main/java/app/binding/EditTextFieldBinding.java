/*
 * Two-way data binding of a DynamicField to an edit field with an included title layout. setItem
 * marks the binding dirty and requests a rebind; executeBindings then reads the item's text,
 * editor and enable values, applies the text and an enabled/clickable state, and passes the item
 * on to the title binding. textListener carries edits back into the item. mDirtyFlags is the
 * shared state, read and cleared under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public class EditTextFieldBinding extends AbstractEditTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Four binding slots; the root (slot 0) includes dynamic_field_general_title, whose binding
    // lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"dynamic_field_general_title"},
      new int[] {3},
      new int[] {R.layout.dynamic_field_general_title});
    sViewsWithIds = null;
  }

  private final LinearLayout rootLayout;

  private final AbstractTitleBinding titleBinding;

  private final LinearLayout contentLayout;

  /**
   * Called by the text watcher that executeBindings installs whenever the EditText's text changes;
   * edits made while no item is set are dropped.
   */
  private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.getText()
            String textString = TextViewBindingAdapter.getTextString(editText);
            DynamicField item = mItem;
            if (item != null) {
                item.setText(textString);
            }
        }
    };

  // Bit 0x1: item changed, 0x2: full rebind, 0x4/0x8: item.editor false/true
  private long mDirtyFlags = -1;

  public EditTextFieldBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills the four slots: root layout, content layout, EditText and the included
    // title binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private EditTextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]);
    this.editText.setTag(null);
    this.titleBinding = (AbstractTitleBinding) bindings[3];
    setContainedBinding(this.titleBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Starts with a full rebind (flag 0x2), which is the only case that installs the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the item variable
    if (1 == variableId) {
      setItem((DynamicField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(DynamicField Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (zero local fields), so no field change ever triggers a
    // rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String itemText = null;
    boolean itemEditor = false;
    DynamicField item = mItem;
    boolean itemEnable = false;
    boolean itemEditorItemEnable = false;

    synchronized(this) {
      // Snapshot then clear, so changes arriving during this pass set fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Bits 0x1 or 0x2 mean the item or everything changed; only then are its properties read,
    // otherwise the views are left alone.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.text
          itemText = item.getText();
          // read item.editor
          itemEditor = item.getEditor();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemEditor) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }
        // enable is read only when the field is editable; with editor=false the result is false
        // whatever enable holds.
        if ((dirtyFlags & 0x8L) != 0) {
          if (item != null) {
            // read item.enable
            itemEnable = item.getEnable();
          }
        }
        // editor=true with enable=false gives false: the EditText is disabled and the content row
        // not clickable; a null item also gives false.
        if((dirtyFlags & 0x3L) != 0) {

            // read item.editor ? item.enable : false
            itemEditorItemEnable = itemEditor ? itemEnable : false;
        }
    if ((dirtyFlags & 0x3L) != 0) {
      this.editText.setEnabled(itemEditorItemEnable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, itemText);
      this.titleBinding.setItem(item);
      this.contentLayout.setClickable(itemEditorItemEnable);
    }
    // The watcher is attached only on a full rebind, not on every setItem.
    if ((dirtyFlags & 0x2L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
    }
    // Runs the title's pending bindings after it has been handed the item.
    executeBindingsOn(titleBinding);
  }
}
