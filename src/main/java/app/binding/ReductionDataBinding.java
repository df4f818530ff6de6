/*
 * Base for bindings that show a TuitionPlan.Reduction. It holds the icon, title and container
 * views and the current reduction, which subclasses set and read when they bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.databean.TuitionPlan;

public abstract class ReductionDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  /**
   * Null until a subclass assigns it, so readers must handle null.
   */
  protected TuitionPlan.Reduction reduction;

  protected ReductionDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
  }
}
