/*
 * Ties the e-card message layout to three typed children under a LinearLayout root: an EditText, a
 * RecyclerView and a send text view. inflate builds R.layout.fragment_e_card_message and hands the
 * root to bind. bind looks the three up in turn and throws, naming the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FragmentECardMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind, after all three views are found.
   */
  private FragmentECardMessageBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull RecyclerView rvMain, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.rvMain = rvMain;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentECardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentECardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies LayoutParams; attach is false so the call returns
    // the new root for bind.
    View root = inflater.inflate(R.layout.fragment_e_card_message, parent, false);
    // Attaching here needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentECardMessageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the error path; id keeps the id that failed, for example
    // R.id.rv_main when the edit box exists but the list does not.
    missingId: {
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentECardMessageBinding((LinearLayout) rootView, etMessage, rvMain, tvSend);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
