/*
 * Abstract data-binding base that keeps a non-null label TextView passed in by a subclass
 * constructor, plus a protected SVStudentBasic.Position slot for subclasses to fill and bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.ui.synthesisevaluate.SVStudentBasic;

public abstract class PositionBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;

    protected SVStudentBasic.Position mPosition;

    protected PositionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }
}
