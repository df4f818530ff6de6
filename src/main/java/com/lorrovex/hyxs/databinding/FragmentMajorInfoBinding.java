/*
 * Binds the fragment_major_info layout to twelve typed child references, eleven TextViews and one
 * ExpandableTextView, held next to the root LinearLayout. Callers either inflate, which builds the
 * tree and then calls bind, or pass an existing root straight to bind. bind resolves each ID in
 * field order and stops at the first one it cannot find. A layout that drops or renames any of
 * these IDs therefore fails with a NullPointerException naming that ID, never with a partly filled
 * binding.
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
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ExpandableTextView;

public final class FragmentMajorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvCompetencies;

  @NonNull
  public final TextView tvCompulsory;

  @NonNull
  public final TextView tvDevelop;

  @NonNull
  public final TextView tvElective;

  @NonNull
  public final TextView tvEmployment;

  /**
   * Typed as ExpandableTextView rather than TextView, so the layout must declare that class for
   * tvIntroduction or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvIntroduction;

  @NonNull
  public final TextView tvKnowledgeSkill;

  @NonNull
  public final TextView tvObjective;

  @NonNull
  public final TextView tvProspects;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTrend;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMajorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCertificate, @NonNull TextView tvCompetencies,
      @NonNull TextView tvCompulsory, @NonNull TextView tvDevelop, @NonNull TextView tvElective,
      @NonNull TextView tvEmployment, @NonNull ExpandableTextView tvIntroduction,
      @NonNull TextView tvKnowledgeSkill, @NonNull TextView tvObjective,
      @NonNull TextView tvProspects, @NonNull TextView tvSalary, @NonNull TextView tvTrend) {
    this.rootView = rootView;
    this.tvCertificate = tvCertificate;
    this.tvCompetencies = tvCompetencies;
    this.tvCompulsory = tvCompulsory;
    this.tvDevelop = tvDevelop;
    this.tvElective = tvElective;
    this.tvEmployment = tvEmployment;
    this.tvIntroduction = tvIntroduction;
    this.tvKnowledgeSkill = tvKnowledgeSkill;
    this.tvObjective = tvObjective;
    this.tvProspects = tvProspects;
    this.tvSalary = tvSalary;
    this.tvTrend = tvTrend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters by a container; the
    // caller's eventual container decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMajorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root, not the parent, so bind searches the
    // right tree. When a parent is given it still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_major_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajorInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either yields its view or records the missing ID and leaves the labeled block.
    // Leaving the block early is the only way to reach the throw at the end.
    missingId: {
      TextView tvCertificate = ViewBindings.findChildViewById(rootView, R.id.tvCertificate);
      if (tvCertificate == null) {
        id = R.id.tvCertificate;
        break missingId;
      }

      TextView tvCompetencies = ViewBindings.findChildViewById(rootView, R.id.tvCompetencies);
      if (tvCompetencies == null) {
        id = R.id.tvCompetencies;
        break missingId;
      }

      TextView tvCompulsory = ViewBindings.findChildViewById(rootView, R.id.tvCompulsory);
      if (tvCompulsory == null) {
        id = R.id.tvCompulsory;
        break missingId;
      }

      TextView tvDevelop = ViewBindings.findChildViewById(rootView, R.id.tvDevelop);
      if (tvDevelop == null) {
        id = R.id.tvDevelop;
        break missingId;
      }

      TextView tvElective = ViewBindings.findChildViewById(rootView, R.id.tvElective);
      if (tvElective == null) {
        id = R.id.tvElective;
        break missingId;
      }

      TextView tvEmployment = ViewBindings.findChildViewById(rootView, R.id.tvEmployment);
      if (tvEmployment == null) {
        id = R.id.tvEmployment;
        break missingId;
      }

      // findChildViewById casts to the variable's type, so a plain TextView declared under this ID
      // would throw ClassCastException here rather than return null.
      ExpandableTextView tvIntroduction = ViewBindings.findChildViewById(rootView, R.id.tvIntroduction);
      if (tvIntroduction == null) {
        id = R.id.tvIntroduction;
        break missingId;
      }

      TextView tvKnowledgeSkill = ViewBindings.findChildViewById(rootView, R.id.tvKnowledgeSkill);
      if (tvKnowledgeSkill == null) {
        id = R.id.tvKnowledgeSkill;
        break missingId;
      }

      TextView tvObjective = ViewBindings.findChildViewById(rootView, R.id.tvObjective);
      if (tvObjective == null) {
        id = R.id.tvObjective;
        break missingId;
      }

      TextView tvProspects = ViewBindings.findChildViewById(rootView, R.id.tvProspects);
      if (tvProspects == null) {
        id = R.id.tvProspects;
        break missingId;
      }

      TextView tvSalary = ViewBindings.findChildViewById(rootView, R.id.tvSalary);
      if (tvSalary == null) {
        id = R.id.tvSalary;
        break missingId;
      }

      TextView tvTrend = ViewBindings.findChildViewById(rootView, R.id.tvTrend);
      if (tvTrend == null) {
        id = R.id.tvTrend;
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root to be
      // a LinearLayout.
      return new FragmentMajorInfoBinding((LinearLayout) rootView, tvCertificate, tvCompetencies,
          tvCompulsory, tvDevelop, tvElective, tvEmployment, tvIntroduction, tvKnowledgeSkill,
          tvObjective, tvProspects, tvSalary, tvTrend);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, so a
    // missing tvSalary yields a message ending in id/tvSalary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
