/*
 * Base for a data-binding layout that holds a RecyclerView, a TextView and a LinearLayout, and
 * carries an SVRecord.CodeData variable for binding expressions. It is abstract, so it is never
 * created directly; its constructor hands the binding component, root and local field count to
 * ViewDataBinding and then stores the three views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.ui.synthesisevaluate.SVRecord;

public abstract class RecyclerDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  protected SVRecord.CodeData codeData;

  protected RecyclerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }
}
