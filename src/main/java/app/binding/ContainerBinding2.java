/*
 * Finds the single LinearLayout with id container7 inside a LinearLayout-rooted layout. inflate
 * and inflateWithParent both end in bind, so a view from either path, or one passed straight to
 * bind, gets the same lookup and the same missing-view error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ContainerBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout container;

    private ContainerBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout container
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @NonNull
    public static ContainerBinding2 bind(@NonNull View view) {
        // With only one required child there is nothing to track: a missing container7 throws
        // NullPointerException at once, and the message names that resource.
        LinearLayout container = ViewBindings.findChildViewById(view, R.id.container7);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.container7)));
        }

        return new ContainerBinding2((LinearLayout) view, container);
    }

    @NonNull
    public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is not
        // attached to anything.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.container2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
