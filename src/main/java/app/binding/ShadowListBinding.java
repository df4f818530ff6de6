/*
 * View binding that wraps an already inflated FrameLayout root and requires a RecyclerView and a
 * ShadowLayout inside it. It offers bind only, with no inflate.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.lorrovex.hyxs.R;

public final class ShadowListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  private ShadowListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks recyclerView9 before shadowLayout and stops at the first miss, which is the one
   * reported.
   */
  @NonNull
  public static ShadowListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.recyclerView9;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ShadowListBinding((FrameLayout) rootView, recyclerView, shadowLayout);
    }
    // Names the missing id by resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
