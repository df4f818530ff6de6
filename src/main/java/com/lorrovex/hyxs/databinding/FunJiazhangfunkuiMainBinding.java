/*
 * Wraps the fun_jiazhangfunkui_main layout, whose LinearLayout root holds a RecyclerView and a
 * LinearLayout. Both inflate overloads create the view tree and pass its root to bind, so both go
 * through the same checks. bind looks up the two views by id, and only when both are found does it
 * call the private constructor, which keeps every field non-null.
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

/**
 * 家长反馈 首页
 */
public final class FunJiazhangfunkuiMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView funJiazhangfankuiMainRv;
    @NonNull
    public final LinearLayout funJiazhangfankuiMainSub;

    private FunJiazhangfunkuiMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView funJiazhangfankuiMainRv, @NonNull LinearLayout funJiazhangfankuiMainSub) {
        this.rootView = rootView;
        this.funJiazhangfankuiMainRv = funJiazhangfankuiMainRv;
        this.funJiazhangfankuiMainSub = funJiazhangfankuiMainSub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunJiazhangfunkuiMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunJiazhangfunkuiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // parent's type. Attaching is left to the next step, which adds the root only when the
        // caller asks.
        View root = inflater.inflate(R.layout.fun_jiazhangfunkui_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunJiazhangfunkuiMainBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and the break leaves
        // this block, it still holds the id of the view that was absent.
        missingId:
        {
            id = R.id.fun_jiazhangfankui_main_rv;
            RecyclerView funJiazhangfankuiMainRv = ViewBindings.findChildViewById(rootView, id);
            if (funJiazhangfankuiMainRv == null) {
                break missingId;
            }

            id = R.id.fun_jiazhangfankui_main_sub;
            LinearLayout funJiazhangfankuiMainSub = ViewBindings.findChildViewById(rootView, id);
            if (funJiazhangfankuiMainSub == null) {
                break missingId;
            }

            return new FunJiazhangfunkuiMainBinding((LinearLayout) rootView, funJiazhangfankuiMainRv,
                    funJiazhangfankuiMainSub);
        }
        // Example: if fun_jiazhangfankui_main_sub is absent, id still holds that id. The message
        // ends with a name of the form package:id/fun_jiazhangfankui_main_sub.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
