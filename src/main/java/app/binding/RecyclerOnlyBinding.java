/*
 * Binds an already inflated LinearLayout root and its recyclerView12 child. There is no inflate()
 * here, so callers pass an existing view to bind(). bind() throws a NullPointerException naming
 * recyclerView12 when that child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

/**
 * 只绑定一个RecyclerView的布局
 */
public final class RecyclerOnlyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerOnlyBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerOnlyBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // There is only one lookup, so on failure the reported id is recyclerView12.
        missingId: {
            id = R.id.recyclerView12;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new RecyclerOnlyBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
