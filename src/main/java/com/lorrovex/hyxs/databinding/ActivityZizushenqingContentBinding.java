/*
 * Wraps the view tree of layout activity_zizushenqing_content, whose root must be a LinearLayout,
 * and exposes seven of its descendants as typed final fields. Both inflate overloads end in bind,
 * and bind can also be called directly on a root that is already inflated. bind looks up each
 * required child in a fixed order and builds an instance only when every lookup succeeds.
 * Otherwise it throws with the resource name of the first id it could not find.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.FlowViewHorizontal;

public final class ActivityZizushenqingContentBinding implements ViewBinding {
  /**
   * The same root view handed to bind, kept private and returned through getRoot so callers reach
   * it via the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actZzsqContentLast;

  @NonNull
  public final TextView actZzsqContentNext;

  @NonNull
  public final LinearLayout actZzsqContentPersonsAdd;

  @NonNull
  public final TextView actZzsqContentPersonsLine;

  @NonNull
  public final RecyclerView actZzsqContentPersonsRv;

  @NonNull
  public final RecyclerView actZzsqContentRv;

  /**
   * Holds the app's own FlowViewHorizontal widget found under id flowviewhorizontal; a view of
   * another class under that id makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FlowViewHorizontal flowviewhorizontal;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * passed a null check.
   */
  private ActivityZizushenqingContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actZzsqContentLast, @NonNull TextView actZzsqContentNext,
      @NonNull LinearLayout actZzsqContentPersonsAdd,
      @NonNull TextView actZzsqContentPersonsLine, @NonNull RecyclerView actZzsqContentPersonsRv,
      @NonNull RecyclerView actZzsqContentRv, @NonNull FlowViewHorizontal flowviewhorizontal) {
    this.rootView = rootView;
    this.actZzsqContentLast = actZzsqContentLast;
    this.actZzsqContentNext = actZzsqContentNext;
    this.actZzsqContentPersonsAdd = actZzsqContentPersonsAdd;
    this.actZzsqContentPersonsLine = actZzsqContentPersonsLine;
    this.actZzsqContentPersonsRv = actZzsqContentPersonsRv;
    this.actZzsqContentRv = actZzsqContentRv;
    this.flowviewhorizontal = flowviewhorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZizushenqingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZizushenqingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than parent, which is what bind needs; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_zizushenqing_content, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZizushenqingContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id;
    // reaching the return means all seven views were found.
    missingId: {
      id = R.id.act_zzsq_content_last;
      TextView actZzsqContentLast = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqContentLast == null) {
        break missingId;
      }

      id = R.id.act_zzsq_content_next;
      TextView actZzsqContentNext = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqContentNext == null) {
        break missingId;
      }

      id = R.id.act_zzsq_content_persons_add;
      LinearLayout actZzsqContentPersonsAdd = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqContentPersonsAdd == null) {
        break missingId;
      }

      id = R.id.act_zzsq_content_persons_line;
      TextView actZzsqContentPersonsLine = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqContentPersonsLine == null) {
        break missingId;
      }

      id = R.id.act_zzsq_content_persons_rv;
      RecyclerView actZzsqContentPersonsRv = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqContentPersonsRv == null) {
        break missingId;
      }

      id = R.id.act_zzsq_content_rv;
      RecyclerView actZzsqContentRv = ViewBindings.findChildViewById(rootView, id);
      if (actZzsqContentRv == null) {
        break missingId;
      }

      id = R.id.flowviewhorizontal;
      FlowViewHorizontal flowviewhorizontal = ViewBindings.findChildViewById(rootView, id);
      if (flowviewhorizontal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityZizushenqingContentBinding((LinearLayout) rootView, actZzsqContentLast,
          actZzsqContentNext, actZzsqContentPersonsAdd, actZzsqContentPersonsLine,
          actZzsqContentPersonsRv, actZzsqContentRv, flowviewhorizontal);
    }
    // Example: if act_zzsq_content_last is found but act_zzsq_content_next is not, the break
    // leaves id as R.id.act_zzsq_content_next, so the message ends with a name of the form
    // package:id/act_zzsq_content_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
