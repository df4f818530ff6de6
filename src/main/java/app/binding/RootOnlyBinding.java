/*
 * Wraps an existing LinearLayout as a binding whose content field is the root view itself. There
 * is no inflate, so callers must supply the view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 容器
 */
public final class RootOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;


  private RootOnlyBinding(@NonNull LinearLayout rootView,
                            @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOnlyBinding bind(@NonNull View rootView) {
    // The explicit check reports a null argument as a NullPointerException with message rootView,
    // before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields receive the same object, so content and getRoot() return one view. A root that
    // is not a LinearLayout throws ClassCastException here.
    return new RootOnlyBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }


}
