/*
 * Binds the pager_tabs layout, whose root is a LinearLayout, to five typed views: an arrow icon, a
 * MagicIndicator, a title, a content container and a ViewPager2. inflate builds the tree and bind
 * resolves the ids in order. bind returns a binding only when every id is found, and otherwise
 * throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PagerTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView tvTitle;

    /**
     * Taken from the id navContainer.
     */
    @NonNull
    public final LinearLayout llContent;

    /**
     * A ViewPager2, unlike the ViewPager held by HomeTabsBinding, found by id viewPager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private PagerTabsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowRight,
                             @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTitle,
                             @NonNull LinearLayout llContent, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivArrowRight = ivArrowRight;
        this.magicIndicator = magicIndicator;
        this.tvTitle = tvTitle;
        this.llContent = llContent;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root carries no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only shapes layout parameters; false keeps the returned view as the
        // inflated root.
        View root = inflater.inflate(R.layout.pager_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerTabsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so a failure reports it.
        int id;
        missingId: {
            id = R.id.ivArrowRight;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight != null) {
                id = R.id.indicator;
                MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
                if (magicIndicator != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.navContainer;
                        LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
                        if (llContent != null) {
                            id = R.id.viewPager;
                            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                // Reached only when all five lookups succeed; the cast requires a
                                // LinearLayout root.
                                return new PagerTabsBinding((LinearLayout) rootView, ivArrowRight,
                                        magicIndicator, tvTitle, llContent, viewPager);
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
        // Example: if ivArrowRight and indicator resolve but tvTitle is missing, id is
        // R.id.tvTitle and the message ends with that resource name.
        String _resourceman_res_missing = "Missing required view with ID: ";
        throw new NullPointerException(_resourceman_res_missing.concat(rootView.getResources().getResourceName(id)));
    }
}
