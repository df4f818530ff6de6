/*
 * Binds the item_shipunxinxi layout to an ImageGridView and three TextViews for content, time and
 * title. inflate creates the root unattached, optionally adds it to a parent, and calls bind. bind
 * resolves the children in field order and throws naming the first one it cannot find. Fields are
 * final and set only through the private constructor after every lookup succeeds.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

public final class ItemShipunxinxiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's own ImageGridView, so the layout's igv view must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final ImageGridView igv;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemShipunxinxiBinding(@NonNull LinearLayout rootView, @NonNull ImageGridView igv,
            @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.igv = igv;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShipunxinxiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root's XML layout attributes do not produce layout
        // parameters at inflate time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipunxinxiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always asked not to attach, so it returns the item root rather than
        // parent. Passing parent still lets it create layout parameters for that parent.
        View root = inflater.inflate(R.layout.item_shipunxinxi, parent, false);
        // A true attachToParent with a null parent throws here, since parent is not checked before
        // use.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShipunxinxiBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block. The return below runs only when
        // all four views are found.
        missingId: {
            id = R.id.igv;
            // The result is cast on assignment. A null result means no descendant has the ID, and
            // it takes the break path.
            ImageGridView igv = ViewBindings.findChildViewById(rootView, id);
            if (igv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemShipunxinxiBinding((LinearLayout) rootView, igv, tvContent, tvTime, tvTitle);
        }
        // Example: if igv is present but tv_time is missing, the content lookup passes, id holds
        // R.id.tv_time, and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
