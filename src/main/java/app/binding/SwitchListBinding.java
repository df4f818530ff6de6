/*
 * Binds a layout of a RecyclerView list and a SwitchMaterial toggle under a LinearLayout root.
 * inflate and inflateWithParent build it from R.layout.switch_list and pass the root to bind. bind
 * finds the list, then the switch, and fails on the first one missing; the fields then expose
 * both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorrovex.hyxs.R;

public final class SwitchListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    private SwitchListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView itemList,
            @NonNull SwitchMaterial toggleSwitch
    ) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.toggleSwitch = toggleSwitch;
    }

    @NonNull
    public static SwitchListBinding bind(@NonNull View view) {
        // Tracks the current lookup. If itemList exists but toggle_switch does not, the exception
        // names R.id.toggle_switch.
        int missingId;

        missingId = R.id.itemList;
        RecyclerView itemList = ViewBindings.findChildViewById(view, R.id.itemList);
        if (itemList != null) {

            missingId = R.id.toggle_switch;
            SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(view, R.id.toggle_switch);
            if (toggleSwitch != null) {

                // The root must be a LinearLayout, or this cast throws ClassCastException after
                // both children were found.
                return new SwitchListBinding((LinearLayout) view, itemList, toggleSwitch);

            }

        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    @NonNull
    public static SwitchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SwitchListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root rather than parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.switch_list, parent, false);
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
