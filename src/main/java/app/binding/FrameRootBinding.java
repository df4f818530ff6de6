package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

/**
 * Provides type-safe and null-safe access to views declared in layout resource
 * base_frame_root.
 *
 * <p>
 * It is strongly recommended not to hold reference to objects of this type
 * after the view hierarchy has been destroyed. Therefore, it is advisable to
 * obtain a reference in onCreateView and clear it in onDestroyView callback.
 */
public final class FrameRootBinding implements ViewBinding {
  /**
   * The layout has no child views with ids, so the root is the only field.
   */
  @NonNull
  private final FrameLayout rootView;

  private FrameRootBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of FrameRootBinding from 'inflater' resources.
   *
   * @param inflater Inflater used to inflate resources.
   * @return A new instance of FrameRootBinding.
   */
  @NonNull
  public static FrameRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of FrameRootBinding from 'inflater' resources.
   *
   * @param inflater       Inflater used to inflate resources.
   * @param parent         Optional view to be the parent of the inflated
   *                       hierarchy. If 'attachToParent' is
   *                       set, the 'parent' must not be null.
   * @param attachToParent Whether the inflated hierarchy should be attached to
   *                       the 'parent' view. If
   *                       false, 'parent' is only used to create the correct
   *                       subclass of LayoutParams for the root
   *                       view in the XML.
   * @return A new instance of FrameRootBinding.
   */
  @NonNull
  public static FrameRootBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false, so the root gets LayoutParams from parent without
    // being added. Attaching is done once by hand below.
    View root = inflater.inflate(R.layout.base_frame_root, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root view binding class to the 'rootView'.
   *
   * @param rootView The root view.
   * @return A new instance of FrameRootBinding.
   */
  @NonNull
  public static FrameRootBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with a null root could be
    // created. This check throws with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException.
    return new FrameRootBinding((FrameLayout) rootView);
  }
}
