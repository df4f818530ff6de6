/*
 * Abstract data-binding base for a layout with a title line. It keeps the title TextView passed in
 * by a subclass and the DynamicField.INone value that the subclass stores and reads back when
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public abstract class AbstractFieldBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read in executeBindings; null is accepted and is still
     * turned into label text.
     */
    protected DynamicField.INone rawTypeInfo;
    // views
    @NonNull
    public final TextView titleText;

    protected AbstractFieldBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
