/*
 * Holds the views and the TuitionMixPay variable that TuitionPayItemBindingImpl fills from its
 * binding array and reads in executeBindings. The base constructor receives the local field count
 * used for observable tracking.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.databean.TuitionMixPay;

public abstract class TuitionPayItemBinding extends ViewDataBinding {
  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final TextView costText;

  @NonNull
  public final FrameLayout container;

  /**
   * Written by setPayItem in the subclass; may be null.
   */
  protected TuitionMixPay mPayItem;

  protected TuitionPayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinKitView loading, TextView costText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.costText = costText;
    this.container = container;
  }
}
