/*
 * Wraps the check_box_form layout so callers reach its check box, two text inputs, four labels and
 * two row layouts through typed final fields instead of repeated findViewById calls. The inflate
 * overloads create the view tree and hand it to bind. bind looks up each required child in turn,
 * stops at the first one that is absent and reports it by resource name in a NullPointerException.
 * A binding is built only when all nine child views were found, so its @NonNull fields hold for
 * the life of the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * Checkbox form binding class.
 * Contains checkbox and text input form fields.
 */
public final class CheckBoxFormBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the supplied root to
   * LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText valueInput;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  private CheckBoxFormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull EditText nameInput, @NonNull EditText valueInput, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nameInput = nameInput;
    this.valueInput = valueInput;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.row1 = row1;
    this.row2 = row2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate binding from layout file.
   *
   * @param inflater LayoutInflater
   * @return CheckBoxFormBinding
   */
  @NonNull
  public static CheckBoxFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate binding from layout file.
   *
   * @param inflater LayoutInflater
   * @param parent ViewGroup holding binding view
   * @param attachToParent Whether to attach to parent
   * @return CheckBoxFormBinding
   */
  @NonNull
  public static CheckBoxFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater because with true LayoutInflater.inflate
    // returns the parent rather than the new root, and bind needs the new root. Passing parent
    // still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.check_box_form, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view to binding class.
   *
   * @param rootView Binding root view
   * @return CheckBoxFormBinding
   */
  @NonNull
  public static CheckBoxFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; because it is set before each search, a break leaves
    // it naming the first view that was not found.
    int id;
    missingId: {
      id = R.id.checkBox;
      // A view that has this id but another class fails the inferred cast with ClassCastException
      // rather than reaching the null check.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Field names and ids differ here: nameInput is found by nameInput4 and valueInput by
      // codeEdit, and later label2, label4, row1 and row2 by label22, label42, row12 and row22.
      id = R.id.nameInput4;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label22;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label42;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.row12;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row22;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      return new CheckBoxFormBinding((LinearLayout) rootView, checkBox, nameInput, valueInput,
          label1, label2, label3, label4, row1, row2);
    }
    // Reached only by a break. Example: if checkBox and nameInput4 are found but codeEdit is not,
    // id still equals R.id.codeEdit and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
