/*
 * Links the fun_tiku_complete layout to typed fields: four TextViews under a LinearLayout root.
 * inflate creates the view tree, and bind resolves the four ids in a fixed sequence, throwing on
 * the first one it cannot find. A returned binding therefore holds all four views, and getRoot
 * gives the root view for display.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

/**
 * {@link  fun_tiku_complete} 刷题做题完成
 * */
public final class FunTikuCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView funTikuCompleteDts;

  @NonNull
  public final TextView funTikuCompleteSubmit;

  @NonNull
  public final TextView funTikuCompleteZql;

  @NonNull
  public final TextView funTikuCompleteZqs;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the four TextView fields
   * is ever null.
   */
  private FunTikuCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView funTikuCompleteDts, @NonNull TextView funTikuCompleteSubmit,
      @NonNull TextView funTikuCompleteZql, @NonNull TextView funTikuCompleteZqs) {
    this.rootView = rootView;
    this.funTikuCompleteDts = funTikuCompleteDts;
    this.funTikuCompleteSubmit = funTikuCompleteSubmit;
    this.funTikuCompleteZql = funTikuCompleteZql;
    this.funTikuCompleteZqs = funTikuCompleteZqs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTikuCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, which keeps parent's layout
   * parameters. It is attached only when attachToParent is true, and that case requires a non-null
   * parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static FunTikuCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_tiku_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups run in a fixed sequence, and a null result jumps out of the labelled block,
   * skipping the later lookups. Example: if fun_tiku_complete_zql is missing, the dts and submit
   * lookups succeed, id becomes the zql id, and the exception names that resource.
   */
  @NonNull
  public static FunTikuCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fun_tiku_complete_dts;
      TextView funTikuCompleteDts = rootView.findViewById(id);
      if (funTikuCompleteDts == null) {
        break missingId;
      }

      id = R.id.fun_tiku_complete_submit;
      TextView funTikuCompleteSubmit = rootView.findViewById(id);
      if (funTikuCompleteSubmit == null) {
        break missingId;
      }

      id = R.id.fun_tiku_complete_zql;
      TextView funTikuCompleteZql = rootView.findViewById(id);
      if (funTikuCompleteZql == null) {
        break missingId;
      }

      id = R.id.fun_tiku_complete_zqs;
      TextView funTikuCompleteZqs = rootView.findViewById(id);
      if (funTikuCompleteZqs == null) {
        break missingId;
      }

      return new FunTikuCompleteBinding((LinearLayout) rootView, funTikuCompleteDts,
          funTikuCompleteSubmit, funTikuCompleteZql, funTikuCompleteZqs);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
