/*
 * Links the fun_tiku layout to typed fields: a LinearLayout root holding a FrameLayout, a TextView
 * and two ImageViews. inflate creates the view tree and hands it to bind, which checks the four
 * ids in turn. bind throws on the first id it cannot find, so a returned binding always has all
 * four views.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

/**
 * {@link  fun_tiku} 刷题
 * */
public final class FunTikuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout funTikuFl;

  @NonNull
  public final TextView funTikuInfo;

  @NonNull
  public final ImageView funTikuLeft;

  @NonNull
  public final ImageView funTikuRight;

  private FunTikuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout funTikuFl,
      @NonNull TextView funTikuInfo, @NonNull ImageView funTikuLeft,
      @NonNull ImageView funTikuRight) {
    this.rootView = rootView;
    this.funTikuFl = funTikuFl;
    this.funTikuInfo = funTikuInfo;
    this.funTikuLeft = funTikuLeft;
    this.funTikuRight = funTikuRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTikuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters here, and the view is added to it only when
   * attachToParent is true. In that case parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FunTikuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_tiku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the four views may be nested at any
   * depth. The root itself must be a LinearLayout, because the constructor call below casts it.
   */
  @NonNull
  public static FunTikuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fun_tiku_fl;
      FrameLayout funTikuFl = rootView.findViewById(id);
      if (funTikuFl == null) {
        break missingId;
      }

      id = R.id.fun_tiku_info;
      TextView funTikuInfo = rootView.findViewById(id);
      if (funTikuInfo == null) {
        break missingId;
      }

      id = R.id.fun_tiku_left;
      ImageView funTikuLeft = rootView.findViewById(id);
      if (funTikuLeft == null) {
        break missingId;
      }

      id = R.id.fun_tiku_right;
      ImageView funTikuRight = rootView.findViewById(id);
      if (funTikuRight == null) {
        break missingId;
      }

      return new FunTikuBinding((LinearLayout) rootView, funTikuFl, funTikuInfo, funTikuLeft,
          funTikuRight);
    }
    // id still holds the id of the lookup that failed, because each id is stored before its
    // findViewById. The message therefore names the first missing view, such as fun_tiku_left when
    // only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
