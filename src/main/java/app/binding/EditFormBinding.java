/*
 * Binds the edit_form layout, whose root must be a LinearLayout, to six typed view fields. inflate
 * creates the tree and passes it to bind, which resolves the ids in a fixed order and throws
 * NullPointerException naming the first id it cannot find. Several fields take views from ids with
 * other names: etContent2 comes from field3, ivArrowRight from ivArrowRight2 and tvTitle from
 * stockView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    /**
     * Filled from the view with id field3, so renaming that id in the layout requires changing
     * bind as well.
     */
    @NonNull
    public final EditText etContent2;

    /**
     * Filled from id ivArrowRight2, not from the id ivArrowRight that other bindings in this
     * package use.
     */
    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTip;

    /**
     * Filled from the view with id stockView, even though the field is named tvTitle.
     */
    @NonNull
    public final TextView tvTitle;

    private EditFormBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
                            @NonNull EditText etContent2, @NonNull ImageView ivArrowRight,
                            @NonNull TextView tvLabel, @NonNull TextView tvTip,
                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etContent2 = etContent2;
        this.ivArrowRight = ivArrowRight;
        this.tvLabel = tvLabel;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and never attaches, so the root gets no layout parameters from a
     * container and the caller must add it where needed.
     */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // False keeps the inflated root as the returned view. With attachToParent true, the next
        // step adds it to parent, which then must be non-null.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Tracks the id being searched so the exception at the end reports the lookup that failed.
        int id;
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent != null) {
                id = R.id.field3;
                EditText etContent2 = ViewBindings.findChildViewById(rootView, id);
                if (etContent2 != null) {
                    id = R.id.ivArrowRight2;
                    ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
                    if (ivArrowRight != null) {
                        id = R.id.tvLabel;
                        TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
                        if (tvLabel != null) {
                            id = R.id.tv_tip;
                            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
                            if (tvTip != null) {
                                id = R.id.stockView;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // Every lookup has succeeded at this point; the cast still
                                    // requires the root to be a LinearLayout.
                                    return new EditFormBinding((LinearLayout) rootView, etContent, etContent2,
                                            ivArrowRight, tvLabel, tvTip, tvTitle);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if et_content is present but field3 is missing, the chain breaks after the
        // second lookup with id equal to R.id.field3, and the message ends with that id's resource
        // name.
        String _resourceman_res_missing = "Missing required view with ID: ";
        throw new NullPointerException(_resourceman_res_missing.concat(rootView.getResources().getResourceName(id)));
    }
}
