/*
 * Holds the views of the fun_ketangwenjuan layout: an EditText, a ListView, a LinearLayout and
 * five TextViews under a LinearLayout root. Both inflate overloads build the tree from that layout
 * and pass its root to bind. bind finds each of the eight views by id in a fixed order and
 * constructs the instance only when all are present. If any lookup fails, bind throws at once with
 * that view's resource name, so it never returns a binding with missing views.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * 课堂评价
 */
public final class FunKetangwenjuanBinding implements ViewBinding {

    /**
     * The same view that was passed to bind, cast to LinearLayout, and the value getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText actClassevaStuInfo;
    @NonNull
    public final ListView actClassevaStuLv;
    @NonNull
    public final LinearLayout actClassevaSub;
    @NonNull
    public final TextView actClassevaTeaClass;
    @NonNull
    public final TextView actClassevaTeaEndtime;
    @NonNull
    public final TextView actClassevaTeaInfo;
    @NonNull
    public final TextView actClassevaTeaName;
    @NonNull
    public final TextView actClassevaTeaStarttime;

    /**
     * Private, so bind is the only caller, and it passes only views it has already checked for
     * null.
     */
    private FunKetangwenjuanBinding(@NonNull LinearLayout rootView, @NonNull EditText actClassevaStuInfo, @NonNull ListView actClassevaStuLv, @NonNull LinearLayout actClassevaSub, @NonNull TextView actClassevaTeaClass, @NonNull TextView actClassevaTeaEndtime, @NonNull TextView actClassevaTeaInfo, @NonNull TextView actClassevaTeaName, @NonNull TextView actClassevaTeaStarttime) {
        this.rootView = rootView;
        this.actClassevaStuInfo = actClassevaStuInfo;
        this.actClassevaStuLv = actClassevaStuLv;
        this.actClassevaSub = actClassevaSub;
        this.actClassevaTeaClass = actClassevaTeaClass;
        this.actClassevaTeaEndtime = actClassevaTeaEndtime;
        this.actClassevaTeaInfo = actClassevaTeaInfo;
        this.actClassevaTeaName = actClassevaTeaName;
        this.actClassevaTeaStarttime = actClassevaTeaStarttime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunKetangwenjuanBinding inflate(@NonNull LayoutInflater inflater) {
        // A tree with no parent: the root gets no parent layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunKetangwenjuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fun_ketangwenjuan, parent, false);
        if (attachToParent) {
            // The root is added here rather than by the inflater. bind only searches beneath
            // rootView, so its result does not depend on whether this step runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunKetangwenjuanBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup now running, so the failure path after the block
        // can report the view that was missing.
        int id;
        missingId:
        {
            id = R.id.act_classeva_stu_info;
            // findChildViewById is generic, so the result is cast to EditText at this assignment.
            // A view of another type with this id raises ClassCastException here instead of
            // returning null.
            EditText actClassevaStuInfo = ViewBindings.findChildViewById(rootView, id);
            if (actClassevaStuInfo == null) {
                break missingId;
            }

            id = R.id.act_classeva_stu_lv;
            ListView actClassevaStuLv = ViewBindings.findChildViewById(rootView, id);
            if (actClassevaStuLv == null) {
                break missingId;
            }

            id = R.id.act_classeva_sub;
            LinearLayout actClassevaSub = ViewBindings.findChildViewById(rootView, id);
            if (actClassevaSub == null) {
                break missingId;
            }

            id = R.id.act_classeva_tea_class;
            TextView actClassevaTeaClass = ViewBindings.findChildViewById(rootView, id);
            if (actClassevaTeaClass == null) {
                break missingId;
            }

            id = R.id.act_classeva_tea_endtime;
            TextView actClassevaTeaEndtime = ViewBindings.findChildViewById(rootView, id);
            if (actClassevaTeaEndtime == null) {
                break missingId;
            }

            id = R.id.act_classeva_tea_info;
            TextView actClassevaTeaInfo = ViewBindings.findChildViewById(rootView, id);
            if (actClassevaTeaInfo == null) {
                break missingId;
            }

            id = R.id.act_classeva_tea_name;
            TextView actClassevaTeaName = ViewBindings.findChildViewById(rootView, id);
            if (actClassevaTeaName == null) {
                break missingId;
            }

            id = R.id.act_classeva_tea_starttime;
            TextView actClassevaTeaStarttime = ViewBindings.findChildViewById(rootView, id);
            if (actClassevaTeaStarttime == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The cast requires the root
            // passed to bind to be a LinearLayout, or a ClassCastException is thrown here.
            return new FunKetangwenjuanBinding((LinearLayout) rootView, actClassevaStuInfo, actClassevaStuLv,
                    actClassevaSub, actClassevaTeaClass, actClassevaTeaEndtime, actClassevaTeaInfo,
                    actClassevaTeaName, actClassevaTeaStarttime);
        }
        // Example: if the seventh lookup fails, id is R.id.act_classeva_tea_name and the message
        // carries a name of the form package:id/act_classeva_tea_name. The eighth lookup never
        // runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
