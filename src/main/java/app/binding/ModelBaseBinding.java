package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

/**
 * Base for bindings that expose a LinearLayout root and hold a DynamicField model for subclasses to
 * bind.
 */
public abstract class ModelBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    protected DynamicField mModel;

    protected ModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
