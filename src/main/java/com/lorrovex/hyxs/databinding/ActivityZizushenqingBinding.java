/*
 * Binds the activity_zizushenqing layout as typed final fields: five LinearLayout children whose
 * field names start with actZzsqAdd, and one RecyclerView. The inflate overloads load the layout
 * and delegate to bind, which can also wrap a root inflated elsewhere. bind resolves the six ids
 * in a fixed order and returns a new instance only when it finds all of them. Otherwise it throws
 * a NullPointerException naming the first missing id, and getRoot returns the root LinearLayout.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityZizushenqingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five actZzsqAdd fields share the type LinearLayout; each maps to its own id, and bind
   * fails if any of them is absent from the layout.
   */
  @NonNull
  public final LinearLayout actZzsqAddDxxsrxzz;

  @NonNull
  public final LinearLayout actZzsqAddJzfp;

  @NonNull
  public final LinearLayout actZzsqAddMjzz;

  @NonNull
  public final LinearLayout actZzsqAddMxf;

  @NonNull
  public final LinearLayout actZzsqAddZxj;

  /**
   * The only RecyclerView here; this binding sets no adapter or layout manager on it and leaves
   * that to the caller.
   */
  @NonNull
  public final RecyclerView actZzsqRv;

  /**
   * Private; reached only from bind, once every view has been found.
   */
  private ActivityZizushenqingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actZzsqAddDxxsrxzz, @NonNull LinearLayout actZzsqAddJzfp,
      @NonNull LinearLayout actZzsqAddMjzz, @NonNull LinearLayout actZzsqAddMxf,
      @NonNull LinearLayout actZzsqAddZxj, @NonNull RecyclerView actZzsqRv) {
    this.rootView = rootView;
    this.actZzsqAddDxxsrxzz = actZzsqAddDxxsrxzz;
    this.actZzsqAddJzfp = actZzsqAddJzfp;
    this.actZzsqAddMjzz = actZzsqAddMjzz;
    this.actZzsqAddMxf = actZzsqAddMxf;
    this.actZzsqAddZxj = actZzsqAddZxj;
    this.actZzsqRv = actZzsqRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZizushenqingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZizushenqingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is, because with true the inflater returns the
    // parent; any attaching is done by addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_zizushenqing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZizushenqingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    // Lookups follow field order, so if several ids are missing, the exception names the earliest
    // of them in this sequence.
    missingId: {
      id = R.id.act_zzsq_add_dxxsrxzz;
      LinearLayout actZzsqAddDxxsrxzz = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqAddDxxsrxzz == null) {
        break missingId;
      }

      id = R.id.act_zzsq_add_jzfp;
      LinearLayout actZzsqAddJzfp = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqAddJzfp == null) {
        break missingId;
      }

      id = R.id.act_zzsq_add_mjzz;
      LinearLayout actZzsqAddMjzz = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqAddMjzz == null) {
        break missingId;
      }

      id = R.id.act_zzsq_add_mxf;
      LinearLayout actZzsqAddMxf = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqAddMxf == null) {
        break missingId;
      }

      id = R.id.act_zzsq_add_zxj;
      LinearLayout actZzsqAddZxj = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqAddZxj == null) {
        break missingId;
      }

      id = R.id.act_zzsq_rv;
      RecyclerView actZzsqRv = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqRv == null) {
        break missingId;
      }

      // The LinearLayout cast matches the type that getRoot returns.
      return new ActivityZizushenqingBinding((LinearLayout) rootView, actZzsqAddDxxsrxzz,
          actZzsqAddJzfp, actZzsqAddMjzz, actZzsqAddMxf, actZzsqAddZxj, actZzsqRv);
    }
    // id still holds the constant from the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
