/*
 * Binds activity_bank_card_manamge, a LinearLayout root with one RecyclerView, into a class whose
 * only public field is that list. bind resolves rv_main and either returns a new binding or throws
 * NullPointerException carrying the id's resource name; both inflate overloads end there.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityBankCardManamgeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvMain;

  private ActivityBankCardManamgeBinding(LinearLayout rootView, RecyclerView rvMain) {
    this.rootView = rootView;
    this.rvMain = rvMain;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBankCardManamgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  public static ActivityBankCardManamgeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_card_manamge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBankCardManamgeBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // With one lookup, the only way out of this block besides the return is the rv_main break, so
    // the message can only name rv_main.
    missingId: {
      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      return new ActivityBankCardManamgeBinding((LinearLayout) rootView, rvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
