/*
 * Abstract data-binding base that exposes one LinearLayout, root, and holds an IRegEntrance in
 * mEntrance for subclasses to bind into it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.databean.IRegEntrance;

public abstract class AbstractRegEntranceBinding extends ViewDataBinding {
  public final LinearLayout root;

  protected IRegEntrance mEntrance;

  protected AbstractRegEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
