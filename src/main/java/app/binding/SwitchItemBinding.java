/*
 * Binds the switch_item layout, whose root must be a LinearLayout, to a SwitchMaterial and two
 * nested LinearLayouts. inflate builds the tree and bind looks up btnSwitch, llContent and
 * llRootView in that order. bind returns a binding only when all three exist, and otherwise throws
 * NullPointerException naming the first missing id.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorrovex.hyxs.R;

public final class SwitchItemBinding implements ViewBinding {
    /**
     * The outer view given to bind, which getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchMaterial btnSwitch;

    @NonNull
    public final LinearLayout llContent;

    /**
     * A child LinearLayout found by id llRootView, separate from the private root field.
     */
    @NonNull
    public final LinearLayout llRootView;

    private SwitchItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial btnSwitch,
                              @NonNull LinearLayout llContent, @NonNull LinearLayout llRootView) {
        this.rootView = rootView;
        this.btnSwitch = btnSwitch;
        this.llContent = llContent;
        this.llRootView = llRootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // False keeps the inflated root as the returned view; attaching happens by hand only when
        // requested.
        View root = inflater.inflate(R.layout.switch_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchItemBinding bind(@NonNull View rootView) {
        // Holds the id currently searched so a failure names it.
        int id;
        missingId: {
            id = R.id.btnSwitch;
            SwitchMaterial btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch != null) {
                id = R.id.llContent;
                LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
                if (llContent != null) {
                    id = R.id.llRootView;
                    LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
                    if (llRootView != null) {
                        // Reached once all three views exist; the cast requires a LinearLayout
                        // root.
                        return new SwitchItemBinding((LinearLayout) rootView, btnSwitch, llContent,
                                llRootView);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if btnSwitch is found but llContent is not, id equals R.id.llContent and the
        // message names it, so llRootView is never searched.
        String _resourceman_res_missing = "Missing required view with ID: ";
        throw new NullPointerException(_resourceman_res_missing.concat(rootView.getResources().getResourceName(id)));
    }
}
