/*
 * Binds the fragment_online_question layout to a holder with its root LinearLayout and the
 * RecyclerView under ID rv_questions. inflate creates the tree and hands it to bind, which either
 * returns the holder or throws naming the missing ID.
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

public final class FragmentOnlineQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuestions;

  private FragmentOnlineQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQuestions) {
    this.rootView = rootView;
    this.rvQuestions = rvQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root, which bind expects. Attachment, when
    // requested, happens just below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The search covers only descendants of rootView, so the same ID used in another layout
      // cannot be picked up by mistake.
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, R.id.rv_questions);
      if (rvQuestions == null) {
        id = R.id.rv_questions;
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentOnlineQuestionBinding((LinearLayout) rootView, rvQuestions);
    }
    // Turns the numeric ID into its package:type/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
