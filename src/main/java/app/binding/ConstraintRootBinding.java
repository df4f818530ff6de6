/*
 * Binds a layout with no named children, so the binding holds only its root ConstraintLayout.
 * inflate builds the layout from R.layout.constraint_root and passes the root to bind, which
 * rejects null and casts the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

public final class ConstraintRootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ConstraintRootBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static ConstraintRootBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new ConstraintRootBinding((ConstraintLayout) view);
    }

    @NonNull
    public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout root rather than the
        // parent; the root is attached by hand below. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.constraint_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
