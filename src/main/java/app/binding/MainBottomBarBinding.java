/*
 * Wraps the main_bottom_bar layout, a LinearLayout holding a BottomBar and a ViewPager2, for typed
 * access. inflate builds the tree and calls bind. bind resolves both children by id and throws,
 * naming the id, when either is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovex.hyxs.R;
import com.roughike.bottombar.BottomBar;

public final class MainBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ViewPager2 viewPager;

  private MainBottomBarBinding(@NonNull LinearLayout root, @NonNull BottomBar bottomBar,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the LinearLayout root is returned. The addView below attaches
    // it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // bottomBar2 is checked first, so if both ids are missing the message names that one; id holds
    // whichever lookup broke out.
    missingId: {
      id = R.id.bottomBar2;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MainBottomBarBinding((LinearLayout) rootView, bottomBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
