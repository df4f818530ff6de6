/*
 * Binds the fun_shipinhuicui_main layout: a RecyclerView and two LinearLayouts beneath a
 * LinearLayout root. Both inflate overloads turn the layout into views and pass the root to bind,
 * which can also be used on a tree inflated elsewhere. bind looks the three views up by id and
 * constructs the instance only when all were found. Otherwise it throws, naming the first missing
 * view.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FunShipinhuicuiMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView funShipinhuicuiMainRv;
    @NonNull
    public final LinearLayout funShipinhuicuiMainSpzj;
    @NonNull
    public final LinearLayout funShipinhuicuiMainWdsc;

    private FunShipinhuicuiMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView funShipinhuicuiMainRv, @NonNull LinearLayout funShipinhuicuiMainSpzj, @NonNull LinearLayout funShipinhuicuiMainWdsc) {
        this.rootView = rootView;
        this.funShipinhuicuiMainRv = funShipinhuicuiMainRv;
        this.funShipinhuicuiMainSpzj = funShipinhuicuiMainSpzj;
        this.funShipinhuicuiMainWdsc = funShipinhuicuiMainWdsc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunShipinhuicuiMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so nothing is attached and no parent layout parameters
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunShipinhuicuiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here; the root is added to it in the
        // next step, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fun_shipinhuicui_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunShipinhuicuiMainBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break from any of the three checks leaves the
        // missing view's id for the error path below.
        missingId:
        {
            id = R.id.fun_shipinhuicui_main_rv;
            RecyclerView funShipinhuicuiMainRv = ViewBindings.findChildViewById(rootView, id);
            if (funShipinhuicuiMainRv == null) {
                break missingId;
            }

            id = R.id.fun_shipinhuicui_main_spzj;
            LinearLayout funShipinhuicuiMainSpzj = ViewBindings.findChildViewById(rootView, id);
            if (funShipinhuicuiMainSpzj == null) {
                break missingId;
            }

            id = R.id.fun_shipinhuicui_main_wdsc;
            LinearLayout funShipinhuicuiMainWdsc = ViewBindings.findChildViewById(rootView, id);
            if (funShipinhuicuiMainWdsc == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null. The root cast requires
            // bind's argument to be a LinearLayout.
            return new FunShipinhuicuiMainBinding((LinearLayout) rootView, funShipinhuicuiMainRv, funShipinhuicuiMainSpzj,
                    funShipinhuicuiMainWdsc);
        }
        // Example: if fun_shipinhuicui_main_wdsc is absent, the first two lookups pass and id
        // holds that third id. The message reads "Missing required view with ID: " followed by a
        // name of the form package:id/fun_shipinhuicui_main_wdsc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
