/*
 * Holds typed references to the views of the detail_scroll layout, whose root must be a
 * LinearLayout. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up eleven child ids one after another and returns a binding holding all of them, or throws
 * as soon as one is absent. Callers keep the returned instance and reach the views through its
 * public final fields, while getRoot gives the top LinearLayout to place on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * Implementing ViewBinding lets code that only knows the ViewBinding interface still obtain the
 * root through getRoot.
 */
public final class DetailScrollBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the exact view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id bottomView. Like every public field here it is non-null for any built instance,
     * because bind throws instead of constructing a binding with a missing view.
     */
    @NonNull
    public final NestedScrollView bottomView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RecyclerView rv2;

    @NonNull
    public final SmartRefreshLayout topScrollView;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final LinearLayout ll01;

    @NonNull
    public final LinearLayout ll02;

    @NonNull
    public final LinearLayout ll03;

    @NonNull
    public final XBanner xBanner;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null, so the
     * NonNull markers hold for every instance.
     */
    private DetailScrollBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView bottomView,
                               @NonNull RecyclerView rv, @NonNull RecyclerView rv2,
                               @NonNull SmartRefreshLayout topScrollView, @NonNull TextView tv01,
                               @NonNull TextView tv02, @NonNull TextView tv03, @NonNull LinearLayout ll01,
                               @NonNull LinearLayout ll02, @NonNull LinearLayout ll03,
                               @NonNull XBanner xBanner) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.rv = rv;
        this.rv2 = rv2;
        this.topScrollView = topScrollView;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.ll01 = ll01;
        this.ll02 = ll02;
        this.ll03 = ll03;
        this.xBanner = xBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument form here, so callers always pass a parent, which may be null, and
     * the attach flag.
     */
    @NonNull
    public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout parameters for the root from that
        // container. The false argument keeps the returned view as the inflated root itself rather
        // than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.detail_scroll, parent, false);
        // Attaching appends the root as the parent's last child before any binding happens; this
        // step dereferences parent, so a non-null parent is needed whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScrollBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so a failed lookup leaves exactly that id here
        // for the exception message.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; only the path
        // where all eleven views are found returns from inside it.
        missingId: {
            id = R.id.bottomView;
            // findChildViewById searches below rootView rather than rootView itself, and yields
            // null when no view carries the id.
            NestedScrollView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView != null) {
                id = R.id.rv;
                RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
                if (rv != null) {
                    id = R.id.rv2;
                    RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
                    if (rv2 != null) {
                        id = R.id.topScrollView;
                        SmartRefreshLayout topScrollView = ViewBindings.findChildViewById(rootView, id);
                        if (topScrollView != null) {
                            id = R.id.tv01;
                            TextView tv01 = ViewBindings.findChildViewById(rootView, id);
                            if (tv01 != null) {
                                id = R.id.tv02;
                                TextView tv02 = ViewBindings.findChildViewById(rootView, id);
                                if (tv02 != null) {
                                    id = R.id.tv03;
                                    TextView tv03 = ViewBindings.findChildViewById(rootView, id);
                                    if (tv03 != null) {
                                        id = R.id.ll01;
                                        LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
                                        if (ll01 != null) {
                                            id = R.id.ll02;
                                            LinearLayout ll02 = ViewBindings.findChildViewById(rootView, id);
                                            if (ll02 != null) {
                                                id = R.id.ll03;
                                                LinearLayout ll03 = ViewBindings.findChildViewById(rootView, id);
                                                if (ll03 != null) {
                                                    id = R.id.xBanner;
                                                    XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
                                                    if (xBanner != null) {
                                                        // The cast requires the layout root to be a
                                                        // LinearLayout; any other root type raises
                                                        // ClassCastException here even though every child
                                                        // was found.
                                                        return new DetailScrollBinding((LinearLayout) rootView, bottomView,
                                                                rv, rv2, topScrollView, tv01, tv02, tv03, ll01, ll02, ll03,
                                                                xBanner);
                                                    }
                                                    // Reached when xBanner alone is absent; id still
                                                    // holds R.id.xBanner, so the message names it.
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
        // Example: if bottomView, rv and rv2 resolve but topScrollView does not, id equals
        // R.id.topScrollView and the exception reads "Missing required view with ID: " followed by
        // a name of the form package:id/topScrollView.
        String _resourceman_res_missing = "Missing required view with ID: ";
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // failure points at the layout entry instead of a bare integer.
        throw new NullPointerException(_resourceman_res_missing.concat(rootView.getResources().getResourceName(id)));
    }
}
