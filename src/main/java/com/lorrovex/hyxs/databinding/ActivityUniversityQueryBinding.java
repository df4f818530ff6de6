/*
 * Holds typed references to the 27 views of the activity_university_query layout: an EditText, an
 * ImageView, a RecyclerView, a SpinKitView loading indicator, several containers, and many tag
 * text views. inflate builds the tree from that layout and passes its root to bind. bind looks up
 * each required id in turn and either builds the binding through the private constructor or
 * throws, naming the first missing id. All fields are final and non-null, so callers can use them
 * right after construction without null checks.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

/**
 * Every view is required and no field is ever left null, so this class only binds a layout that
 * contains all 27 ids.
 */
public final class ActivityUniversityQueryBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.etSearch; the binding attaches no text watcher or action listener.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found under R.id.rvQuery; no adapter is set here.
   */
  @NonNull
  public final RecyclerView rvQuery;

  /**
   * Its id, R.id.spin_kit, is the only snake_case id in this lookup; every other field here has
   * exactly the name of its id.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * Declared as a plain TextView, like tvQueryTagSubjectIntroduction and tvQueryTagUniversity,
   * while the remaining tvQueryTag fields are AppCompatTextView; each declared type has to match
   * the class of the view under that id.
   */
  @NonNull
  public final TextView tvLoadStateResult;

  /**
   * From here to tvQueryTagYiLiu, each tvQueryTag field is found under the R.id of the same name,
   * for example tvQueryTag211 under R.id.tvQueryTag211.
   */
  @NonNull
  public final AppCompatTextView tvQueryTag211;

  @NonNull
  public final AppCompatTextView tvQueryTag985;

  @NonNull
  public final AppCompatTextView tvQueryTagBeiJin;

  @NonNull
  public final AppCompatTextView tvQueryTagGuangZhou;

  @NonNull
  public final AppCompatTextView tvQueryTagLocation;

  @NonNull
  public final AppCompatTextView tvQueryTagMajor1;

  @NonNull
  public final AppCompatTextView tvQueryTagMajor2;

  @NonNull
  public final AppCompatTextView tvQueryTagMajor3;

  @NonNull
  public final TextView tvQueryTagSubjectIntroduction;

  @NonNull
  public final AppCompatTextView tvQueryTagType1;

  @NonNull
  public final AppCompatTextView tvQueryTagType2;

  @NonNull
  public final AppCompatTextView tvQueryTagType3;

  @NonNull
  public final AppCompatTextView tvQueryTagType4;

  @NonNull
  public final AppCompatTextView tvQueryTagType5;

  @NonNull
  public final AppCompatTextView tvQueryTagType6;

  @NonNull
  public final TextView tvQueryTagUniversity;

  @NonNull
  public final AppCompatTextView tvQueryTagYiLiu;

  /**
   * LinearLayout containers for the loading and result states, found under R.id.vLoadStateLoading
   * and R.id.vLoadStateResult; this class never changes their visibility.
   */
  @NonNull
  public final LinearLayout vLoadStateLoading;

  @NonNull
  public final LinearLayout vLoadStateResult;

  /**
   * The only RelativeLayout among the fields, found under R.id.vQuery.
   */
  @NonNull
  public final RelativeLayout vQuery;

  /**
   * NestedScrollView found under R.id.vQueryTag; bind checks only that it is present and of this
   * type, not what it contains.
   */
  @NonNull
  public final NestedScrollView vQueryTag;

  @NonNull
  public final LinearLayout vSearchTitle;

  /**
   * Called only from bind once every view has been found, so no argument reaches it as null.
   */
  private ActivityUniversityQueryBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvQuery, @NonNull SpinKitView spinKit,
      @NonNull TextView tvLoadStateResult, @NonNull AppCompatTextView tvQueryTag211,
      @NonNull AppCompatTextView tvQueryTag985, @NonNull AppCompatTextView tvQueryTagBeiJin,
      @NonNull AppCompatTextView tvQueryTagGuangZhou, @NonNull AppCompatTextView tvQueryTagLocation,
      @NonNull AppCompatTextView tvQueryTagMajor1, @NonNull AppCompatTextView tvQueryTagMajor2,
      @NonNull AppCompatTextView tvQueryTagMajor3,
      @NonNull TextView tvQueryTagSubjectIntroduction, @NonNull AppCompatTextView tvQueryTagType1,
      @NonNull AppCompatTextView tvQueryTagType2, @NonNull AppCompatTextView tvQueryTagType3,
      @NonNull AppCompatTextView tvQueryTagType4, @NonNull AppCompatTextView tvQueryTagType5,
      @NonNull AppCompatTextView tvQueryTagType6, @NonNull TextView tvQueryTagUniversity,
      @NonNull AppCompatTextView tvQueryTagYiLiu, @NonNull LinearLayout vLoadStateLoading,
      @NonNull LinearLayout vLoadStateResult, @NonNull RelativeLayout vQuery,
      @NonNull NestedScrollView vQueryTag, @NonNull LinearLayout vSearchTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvQuery = rvQuery;
    this.spinKit = spinKit;
    this.tvLoadStateResult = tvLoadStateResult;
    this.tvQueryTag211 = tvQueryTag211;
    this.tvQueryTag985 = tvQueryTag985;
    this.tvQueryTagBeiJin = tvQueryTagBeiJin;
    this.tvQueryTagGuangZhou = tvQueryTagGuangZhou;
    this.tvQueryTagLocation = tvQueryTagLocation;
    this.tvQueryTagMajor1 = tvQueryTagMajor1;
    this.tvQueryTagMajor2 = tvQueryTagMajor2;
    this.tvQueryTagMajor3 = tvQueryTagMajor3;
    this.tvQueryTagSubjectIntroduction = tvQueryTagSubjectIntroduction;
    this.tvQueryTagType1 = tvQueryTagType1;
    this.tvQueryTagType2 = tvQueryTagType2;
    this.tvQueryTagType3 = tvQueryTagType3;
    this.tvQueryTagType4 = tvQueryTagType4;
    this.tvQueryTagType5 = tvQueryTagType5;
    this.tvQueryTagType6 = tvQueryTagType6;
    this.tvQueryTagUniversity = tvQueryTagUniversity;
    this.tvQueryTagYiLiu = tvQueryTagYiLiu;
    this.vLoadStateLoading = vLoadStateLoading;
    this.vLoadStateResult = vLoadStateResult;
    this.vQuery = vQuery;
    this.vQueryTag = vQueryTag;
    this.vSearchTitle = vSearchTitle;
  }

  /**
   * Returns the same LinearLayout object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attaching off, so the returned root is detached and has no
   * layout params derived from a parent.
   */
  @NonNull
  public static ActivityUniversityQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the root's layout params; setting attachToParent without a
   * parent fails at addView.
   */
  @NonNull
  public static ActivityUniversityQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in this call and handled below, so inflate returns the layout's own
    // root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_university_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws only after the root has been added to the
    // parent.
    return bind(root);
  }

  /**
   * Looks up the 27 ids in field declaration order; the first one that comes back null ends the
   * search, and the rest are not checked.
   */
  @NonNull
  public static ActivityUniversityQueryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets each failed check jump past the return to the error path below, while id
    // keeps the value of the lookup that failed.
    missingId: {
      // findChildViewById's result is cast to the local's type at assignment, so a view of the
      // wrong class under an id fails with ClassCastException here, not with the missing-view
      // error.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvQuery;
      RecyclerView rvQuery = ViewBindings.findChildViewById(rootView, id);
      if (rvQuery == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tvLoadStateResult;
      TextView tvLoadStateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadStateResult == null) {
        break missingId;
      }

      id = R.id.tvQueryTag211;
      AppCompatTextView tvQueryTag211 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTag211 == null) {
        break missingId;
      }

      id = R.id.tvQueryTag985;
      AppCompatTextView tvQueryTag985 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTag985 == null) {
        break missingId;
      }

      id = R.id.tvQueryTagBeiJin;
      AppCompatTextView tvQueryTagBeiJin = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagBeiJin == null) {
        break missingId;
      }

      id = R.id.tvQueryTagGuangZhou;
      AppCompatTextView tvQueryTagGuangZhou = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagGuangZhou == null) {
        break missingId;
      }

      id = R.id.tvQueryTagLocation;
      AppCompatTextView tvQueryTagLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagLocation == null) {
        break missingId;
      }

      id = R.id.tvQueryTagMajor1;
      AppCompatTextView tvQueryTagMajor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagMajor1 == null) {
        break missingId;
      }

      id = R.id.tvQueryTagMajor2;
      AppCompatTextView tvQueryTagMajor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagMajor2 == null) {
        break missingId;
      }

      id = R.id.tvQueryTagMajor3;
      AppCompatTextView tvQueryTagMajor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagMajor3 == null) {
        break missingId;
      }

      id = R.id.tvQueryTagSubjectIntroduction;
      TextView tvQueryTagSubjectIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagSubjectIntroduction == null) {
        break missingId;
      }

      // The six type tags are checked one after another. If, say, tvQueryTagType4 is absent, the
      // error names tvQueryTagType4 even when Type5 and Type6 are also absent.
      id = R.id.tvQueryTagType1;
      AppCompatTextView tvQueryTagType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagType1 == null) {
        break missingId;
      }

      id = R.id.tvQueryTagType2;
      AppCompatTextView tvQueryTagType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagType2 == null) {
        break missingId;
      }

      id = R.id.tvQueryTagType3;
      AppCompatTextView tvQueryTagType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagType3 == null) {
        break missingId;
      }

      id = R.id.tvQueryTagType4;
      AppCompatTextView tvQueryTagType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagType4 == null) {
        break missingId;
      }

      id = R.id.tvQueryTagType5;
      AppCompatTextView tvQueryTagType5 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagType5 == null) {
        break missingId;
      }

      id = R.id.tvQueryTagType6;
      AppCompatTextView tvQueryTagType6 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagType6 == null) {
        break missingId;
      }

      id = R.id.tvQueryTagUniversity;
      TextView tvQueryTagUniversity = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagUniversity == null) {
        break missingId;
      }

      id = R.id.tvQueryTagYiLiu;
      AppCompatTextView tvQueryTagYiLiu = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTagYiLiu == null) {
        break missingId;
      }

      // The two load-state containers are checked after all tag views, so a missing tag is
      // reported before a missing container.
      id = R.id.vLoadStateLoading;
      LinearLayout vLoadStateLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoadStateLoading == null) {
        break missingId;
      }

      id = R.id.vLoadStateResult;
      LinearLayout vLoadStateResult = ViewBindings.findChildViewById(rootView, id);
      if (vLoadStateResult == null) {
        break missingId;
      }

      id = R.id.vQuery;
      RelativeLayout vQuery = ViewBindings.findChildViewById(rootView, id);
      if (vQuery == null) {
        break missingId;
      }

      id = R.id.vQueryTag;
      NestedScrollView vQueryTag = ViewBindings.findChildViewById(rootView, id);
      if (vQueryTag == null) {
        break missingId;
      }

      id = R.id.vSearchTitle;
      LinearLayout vSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSearchTitle == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameter order. Many neighbours share
      // the AppCompatTextView type, so swapping two would still compile but bind the wrong views.
      return new ActivityUniversityQueryBinding((LinearLayout) rootView, etSearch, ivBack, rvQuery,
          spinKit, tvLoadStateResult, tvQueryTag211, tvQueryTag985, tvQueryTagBeiJin,
          tvQueryTagGuangZhou, tvQueryTagLocation, tvQueryTagMajor1, tvQueryTagMajor2,
          tvQueryTagMajor3, tvQueryTagSubjectIntroduction, tvQueryTagType1, tvQueryTagType2,
          tvQueryTagType3, tvQueryTagType4, tvQueryTagType5, tvQueryTagType6, tvQueryTagUniversity,
          tvQueryTagYiLiu, vLoadStateLoading, vLoadStateResult, vQuery, vQueryTag, vSearchTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, for example
    // ending in id/vQuery if that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a fully filled binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
