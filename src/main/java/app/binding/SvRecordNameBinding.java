/*
 * One-way data binding that shows an SvRecordDirectory's codeAllName in a TextView. setDirectory
 * stores the directory, sets a dirty bit and requests a rebind; executeBindings later reads and
 * clears the bits under the instance lock and pushes the name into the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory;

public class SvRecordNameBinding extends AbstractSvRecordBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final LinearLayout rootLayout;

  private final TextView nameText;

  // Bit 0x1: directory changed, 0x2: full rebind
  private long mDirtyFlags = -1;

  public SvRecordNameBinding(DataBindingComponent bindingComponent, View root) {
    // Two binding slots: slot 0 is the root LinearLayout, slot 1 the name TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SvRecordNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (android.widget.TextView) bindings[1];
    this.nameText.setTag(null);
    setRootTag(root);
    // Starts fully dirty (0x2), so the first executeBindings writes the text even before a
    // directory is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the directory variable
    if (1 == variableId) {
      setDirectory((SvRecordDirectory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDirectory(SvRecordDirectory Directory) {
    this.mDirectory = Directory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of variable id 1 hear of the change before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is watched (zero local fields), so only setDirectory or invalidateAll
    // cause rebinds.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    SvRecordDirectory directory = mDirectory;
    String directoryCodeAllName = null;

    synchronized(this) {
      // Snapshot and reset under the lock; bits set during this pass survive for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // A null directory leaves the name null, so the TextView is set to show no text.
        if (directory != null) {
          // read directory.codeAllName
          directoryCodeAllName = directory.getCodeAllName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, directoryCodeAllName);
    }
  }
}
