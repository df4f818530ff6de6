/*
 * Links the fun_tiku_main layout to typed fields: three LinearLayouts, two TextViews and one
 * EditText under a LinearLayout root. inflate creates the tree, and bind resolves the six ids in a
 * fixed sequence, throwing on the first one it cannot find. Each view is stored in a final field,
 * so a binding keeps pointing at the same views for as long as it lives.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

/**
 * {@link  fun_tiku_main} 刷题选择一级页面
 * */
public final class FunTikuMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout funTikuMainKemu;

  @NonNull
  public final TextView funTikuMainKemuDisplay;

  @NonNull
  public final LinearLayout funTikuMainNianji;

  @NonNull
  public final TextView funTikuMainNianjiDisplay;

  /**
   * Typed as EditText, so bind throws a ClassCastException if the layout puts a different view
   * class under fun_tiku_main_num_display.
   */
  @NonNull
  public final EditText funTikuMainNumDisplay;

  @NonNull
  public final LinearLayout funTikuMainSubmit;

  private FunTikuMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout funTikuMainKemu, @NonNull TextView funTikuMainKemuDisplay,
      @NonNull LinearLayout funTikuMainNianji, @NonNull TextView funTikuMainNianjiDisplay,
      @NonNull EditText funTikuMainNumDisplay, @NonNull LinearLayout funTikuMainSubmit) {
    this.rootView = rootView;
    this.funTikuMainKemu = funTikuMainKemu;
    this.funTikuMainKemuDisplay = funTikuMainKemuDisplay;
    this.funTikuMainNianji = funTikuMainNianji;
    this.funTikuMainNianjiDisplay = funTikuMainNianjiDisplay;
    this.funTikuMainNumDisplay = funTikuMainNumDisplay;
    this.funTikuMainSubmit = funTikuMainSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTikuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching keeps parent's layout parameters, and the view is
   * attached by hand only on request. attachToParent set to true with a null parent makes addView
   * throw a NullPointerException.
   */
  @NonNull
  public static FunTikuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_tiku_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns its result to a variable of the declared view type, so a view with the
   * right id but the wrong class fails with a ClassCastException rather than a null. A missing id
   * breaks out of the labelled block, skipping the remaining lookups. Example: if
   * fun_tiku_main_nianji is absent, the two kemu lookups succeed and the message names
   * fun_tiku_main_nianji.
   */
  @NonNull
  public static FunTikuMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fun_tiku_main_kemu;
      LinearLayout funTikuMainKemu = rootView.findViewById(id);
      if (funTikuMainKemu == null) {
        break missingId;
      }

      id = R.id.fun_tiku_main_kemu_display;
      TextView funTikuMainKemuDisplay = rootView.findViewById(id);
      if (funTikuMainKemuDisplay == null) {
        break missingId;
      }

      id = R.id.fun_tiku_main_nianji;
      LinearLayout funTikuMainNianji = rootView.findViewById(id);
      if (funTikuMainNianji == null) {
        break missingId;
      }

      id = R.id.fun_tiku_main_nianji_display;
      TextView funTikuMainNianjiDisplay = rootView.findViewById(id);
      if (funTikuMainNianjiDisplay == null) {
        break missingId;
      }

      id = R.id.fun_tiku_main_num_display;
      EditText funTikuMainNumDisplay = rootView.findViewById(id);
      if (funTikuMainNumDisplay == null) {
        break missingId;
      }

      id = R.id.fun_tiku_main_submit;
      LinearLayout funTikuMainSubmit = rootView.findViewById(id);
      if (funTikuMainSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws a ClassCastException
      // here even when all six ids resolve.
      return new FunTikuMainBinding((LinearLayout) rootView, funTikuMainKemu,
          funTikuMainKemuDisplay, funTikuMainNianji, funTikuMainNianjiDisplay,
          funTikuMainNumDisplay, funTikuMainSubmit);
    }
    // id was assigned just before the failing findViewById, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
