/*
 * Declares a data-binding base for a list item, exposing a RecyclerView, three LinearLayout
 * sections and a protected SVListItem for subclasses. It is abstract, so instances only come from
 * a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.ui.synthesisevaluate.SVListItem;

public abstract class SVListItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  protected SVListItem item;

  protected SVListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LinearLayout sectionOne, LinearLayout sectionTwo,
      LinearLayout sectionThree) {
    // The binding component, root and local field count go straight to ViewDataBinding; this class
    // adds only the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
  }
}
