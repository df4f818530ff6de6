/*
 * Binds a LinearLayout root that holds one FrameLayout. inflate builds the tree from the
 * frame_container layout and passes its root to bind; bind finds the FrameLayout under the id
 * frameContainer2 and throws a NullPointerException naming that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view tree with a root {@code LinearLayout} and the following child.
 * <ol>
 *   <li>{@link #frameContainer}
 * </ol>
 */
public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    private FrameContainerBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form: no parent, so the root gets no parent layout params and is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the caller's flag below, since attaching during inflation would
        // return the parent rather than the root that bind expects.
        View root = inflater.inflate(R.layout.frame_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // With a single lookup, the only way to reach the throw is a missing frameContainer2.
        missingId: {
            id = R.id.frameContainer2;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // The cast to LinearLayout happens after the lookup, so a root of another type fails
            // here with ClassCastException.
            return new FrameContainerBinding((LinearLayout) rootView, frameContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of frameContainer2, obtained through the
        // root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
