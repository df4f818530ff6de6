/*
 * Binds the fun_shipinhuicui layout under a LinearLayout root: an EditText, a RecyclerView, an
 * ImageView, two TextViews and a StandardGSYVideoPlayer from the GSYVideoPlayer library. Both
 * inflate overloads create the tree from that layout and call bind. bind finds each of the six
 * views by id in declaration order and builds the instance only when all are present. Otherwise it
 * throws with the resource name of the first absent view. The class only holds references and
 * calls no methods on the views it binds.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class FunShipinhuicuiBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText funShipinhuicuiEdit;
    @NonNull
    public final RecyclerView funShipinhuicuiRv;
    @NonNull
    public final ImageView funShipinhuicuiSc;
    @NonNull
    public final TextView funShipinhuicuiSubmit;
    @NonNull
    public final TextView funShipinhuicuiTitle;
    /**
     * The view with id fun_shipinhuicui_video must be a StandardGSYVideoPlayer or a subclass. This
     * class does not start, stop or release it, so any playback control is left to code that holds
     * this binding.
     */
    @NonNull
    public final StandardGSYVideoPlayer funShipinhuicuiVideo;

    /**
     * Private, so instances come only from bind, after every argument has passed a null check.
     */
    private FunShipinhuicuiBinding(@NonNull LinearLayout rootView, @NonNull EditText funShipinhuicuiEdit, @NonNull RecyclerView funShipinhuicuiRv, @NonNull ImageView funShipinhuicuiSc, @NonNull TextView funShipinhuicuiSubmit, @NonNull TextView funShipinhuicuiTitle, @NonNull StandardGSYVideoPlayer funShipinhuicuiVideo) {
        this.rootView = rootView;
        this.funShipinhuicuiEdit = funShipinhuicuiEdit;
        this.funShipinhuicuiRv = funShipinhuicuiRv;
        this.funShipinhuicuiSc = funShipinhuicuiSc;
        this.funShipinhuicuiSubmit = funShipinhuicuiSubmit;
        this.funShipinhuicuiTitle = funShipinhuicuiTitle;
        this.funShipinhuicuiVideo = funShipinhuicuiVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunShipinhuicuiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root keeps no parent layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunShipinhuicuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root. Adding it to parent is
        // done separately below, only on request.
        View root = inflater.inflate(R.layout.fun_shipinhuicui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunShipinhuicuiBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id set to that lookup's id. The only
        // normal exit is the return at its end.
        missingId:
        {
            id = R.id.fun_shipinhuicui_edit;
            EditText funShipinhuicuiEdit = ViewBindings.findChildViewById(rootView, id);
            if (funShipinhuicuiEdit == null) {
                break missingId;
            }

            id = R.id.fun_shipinhuicui_rv;
            RecyclerView funShipinhuicuiRv = ViewBindings.findChildViewById(rootView, id);
            if (funShipinhuicuiRv == null) {
                break missingId;
            }

            id = R.id.fun_shipinhuicui_sc;
            ImageView funShipinhuicuiSc = ViewBindings.findChildViewById(rootView, id);
            if (funShipinhuicuiSc == null) {
                break missingId;
            }

            id = R.id.fun_shipinhuicui_submit;
            TextView funShipinhuicuiSubmit = ViewBindings.findChildViewById(rootView, id);
            if (funShipinhuicuiSubmit == null) {
                break missingId;
            }

            id = R.id.fun_shipinhuicui_title;
            TextView funShipinhuicuiTitle = ViewBindings.findChildViewById(rootView, id);
            if (funShipinhuicuiTitle == null) {
                break missingId;
            }

            id = R.id.fun_shipinhuicui_video;
            // As with the other lookups, a view with this id that is not a StandardGSYVideoPlayer
            // fails on this assignment with ClassCastException.
            StandardGSYVideoPlayer funShipinhuicuiVideo = ViewBindings.findChildViewById(rootView, id);
            if (funShipinhuicuiVideo == null) {
                break missingId;
            }

            // All six views were found. The root must be a LinearLayout for this cast to succeed.
            return new FunShipinhuicuiBinding((LinearLayout) rootView, funShipinhuicuiEdit, funShipinhuicuiRv,
                    funShipinhuicuiSc, funShipinhuicuiSubmit, funShipinhuicuiTitle, funShipinhuicuiVideo);
        }
        // Example: if fun_shipinhuicui_sc is missing, the third lookup breaks with id set to
        // R.id.fun_shipinhuicui_sc. The message names that id, and the submit, title and video
        // lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
