/*
 * Abstract data-binding base with no exposed views; it only holds the SvRecordDirectory that
 * subclasses such as SvRecordNameBinding render.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory;

public abstract class AbstractSvRecordBinding extends ViewDataBinding {
  protected SvRecordDirectory mDirectory;

  protected AbstractSvRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
