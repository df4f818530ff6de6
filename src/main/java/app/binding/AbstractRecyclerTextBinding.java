package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

/**
 * Base for a data binding that shows a DynamicField as a title over a recycler list.
 */
public abstract class AbstractRecyclerTextBinding extends ViewDataBinding {
  public final RecyclerView recycler;

  public final TextView title;

  /**
   * Left for a subclass to set; it may be null until then.
   */
  protected DynamicField mItem;

  protected AbstractRecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.title = title;
  }
}
