/*
 * Holds typed references to the seven views of the home_tabs layout, whose root is a LinearLayout.
 * inflate builds that tree and bind checks each id in sequence. bind returns a binding only when
 * all seven resolve, and otherwise throws a NullPointerException that names the missing id. The
 * private constructor assigns the fields once, so a binding stays tied to the view tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeTabsBinding implements ViewBinding {
    /**
     * The outer LinearLayout passed to bind; this is a different view from rootView_, which is a
     * child looked up by its own id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowRight;

    /**
     * Taken from the id indicator.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * Taken from the id text, not from an id called tvTitle.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as RelativeLayout and taken from the id headerLayout.
     */
    @NonNull
    public final RelativeLayout llTitle;

    /**
     * A nested LinearLayout found by id rootView_, separate from the private root field despite
     * the similar name.
     */
    @NonNull
    public final LinearLayout rootView_;

    /**
     * A CardView found by the id card.
     */
    @NonNull
    public final CardView rvRootView;

    /**
     * The androidx.viewpager ViewPager rather than ViewPager2, found by id viewPager5.
     */
    @NonNull
    public final ViewPager viewPager;

    private HomeTabsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowRight,
                            @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTitle,
                            @NonNull RelativeLayout llTitle, @NonNull LinearLayout rootView_,
                            @NonNull CardView rvRootView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivArrowRight = ivArrowRight;
        this.magicIndicator = magicIndicator;
        this.tvTitle = tvTitle;
        this.llTitle = llTitle;
        this.rootView_ = rootView_;
        this.rvRootView = rvRootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the view is created detached and without
     * container layout parameters.
     */
    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The inflater sees parent only to build layout parameters; attaching, when asked, is done
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.home_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTabsBinding bind(@NonNull View rootView) {
        // Records the id under test so the final throw can name the one that failed.
        int id;
        missingId: {
            id = R.id.ivArrowRight;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight != null) {
                id = R.id.indicator;
                MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
                if (magicIndicator != null) {
                    id = R.id.text;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.headerLayout;
                        RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
                        if (llTitle != null) {
                            id = R.id.rootView_;
                            LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
                            if (rootView_ != null) {
                                id = R.id.card;
                                CardView rvRootView = ViewBindings.findChildViewById(rootView, id);
                                if (rvRootView != null) {
                                    id = R.id.viewPager5;
                                    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        // Reached only after all seven lookups succeed; a root
                                        // that is not a LinearLayout fails at this cast.
                                        return new HomeTabsBinding((LinearLayout) rootView, ivArrowRight,
                                                magicIndicator, tvTitle, llTitle, rootView_,
                                                rvRootView, viewPager);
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
        // Example: if ivArrowRight, indicator and text resolve but headerLayout does not, id stays
        // R.id.headerLayout and the exception names that entry.
        String _resourceman_res_missing = "Missing required view with ID: ";
        throw new NullPointerException(_resourceman_res_missing.concat(rootView.getResources().getResourceName(id)));
    }
}
