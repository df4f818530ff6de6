/*
 * Binds the scroll_list layout, a LinearLayout root holding a RecyclerView, three text views, an
 * inner LinearLayout, a NestedScrollView and a footer LinearLayout. Only the three-argument
 * inflate exists, so callers pass a parent or null explicitly, or hand an inflated view to bind.
 * bind resolves the children in declaration order and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three text fields are looked up under list_text_first to list_text_third, ids distinct
   * from the text_ ids used by LoadingListBinding.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Named scrollView but found through R.id.scroll_container, the same id name LoadingListBinding
   * uses. Each search is confined to its own root, so the two do not interfere.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout footerLayout;

  private ScrollListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent still shapes the root's layout params, then adds the view
    // to parent only when asked. true with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.scroll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run recycler_view, list_text_first to list_text_third, linearLayout, scroll_container,
   * then footer_layout. So a layout missing both linearLayout and footer_layout reports
   * linearLayout.
   */
  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.list_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.list_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new ScrollListBinding((LinearLayout) rootView, recyclerView, textFirst, textSecond,
          textThird, linearLayout, scrollView, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
