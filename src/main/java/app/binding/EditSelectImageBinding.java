/*
 * View binding for the edit_select_image layout: inflate builds the view tree, and bind finds the
 * EditText, SelectImageView and label TextView under its LinearLayout root and exposes them as
 * final fields. The constructor is private and only bind calls it, after every lookup has
 * succeeded, so no field of an instance is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.SelectImageView;

public final class EditSelectImageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText editText;

    public final SelectImageView selectImage;

    public final TextView label;

    private EditSelectImageBinding(LinearLayout rootView, EditText editText,
            SelectImageView selectImage, TextView label) {
        this.rootView = rootView;
        this.editText = editText;
        this.selectImage = selectImage;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and its layout params are not resolved
     * against a parent.
     */
    public static EditSelectImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditSelectImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // the inflater returns this layout's root; addView below does the attaching and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.edit_select_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditSelectImageBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.editText2;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.select_image;
            SelectImageView selectImage = ViewBindings.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new EditSelectImageBinding((LinearLayout) rootView, editText, selectImage,
                    label);
        }
        // Reached only through a break, with id still holding the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
