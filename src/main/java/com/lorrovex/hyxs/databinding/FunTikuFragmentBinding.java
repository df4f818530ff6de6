/*
 * Links the fun_tiku_fragment layout to typed fields: one ListView inside a LinearLayout root.
 * inflate builds the tree and passes it to bind, which throws if fun_tiku_fragment_option_lv is
 * absent. getRoot returns the root so it can be used as the view of its host.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

/**
 * {@link  fun_tiku_fragment} 刷题作答 切换数据选项卡
 * */
public final class FunTikuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView funTikuFragmentOptionLv;

  private FunTikuFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView funTikuFragmentOptionLv) {
    this.rootView = rootView;
    this.funTikuFragmentOptionLv = funTikuFragmentOptionLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTikuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends its layout parameters to the inflated tree. The view is added to parent only when
   * attachToParent is true, and then parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FunTikuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_tiku_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the cast below. When the ListView id is missing, id
   * still holds it, and the exception message names that resource.
   */
  @NonNull
  public static FunTikuFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fun_tiku_fragment_option_lv;
      ListView funTikuFragmentOptionLv = rootView.findViewById(id);
      if (funTikuFragmentOptionLv == null) {
        break missingId;
      }

      return new FunTikuFragmentBinding((LinearLayout) rootView, funTikuFragmentOptionLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
