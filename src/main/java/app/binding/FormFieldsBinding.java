/*
 * Gives typed access to a form layout of five text inputs, their five labels and three row
 * containers. The inflate overloads build the view tree and pass it to bind. bind resolves all
 * thirteen children by id in declaration order and either returns a fully populated binding or
 * throws, naming the first id that was absent. Every field is final and set once in the private
 * constructor, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FormFieldsBinding implements ViewBinding {
  /**
   * getRoot returns this view so callers can add it to a container or set it as screen content; it
   * must be a LinearLayout for bind's cast to succeed.
   */
  private final LinearLayout rootView;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final EditText emailInput;

  public final EditText addressInput;

  public final EditText remarkInput;

  public final TextView labelName;

  public final TextView labelPhone;

  public final TextView labelEmail;

  public final TextView labelAddress;

  public final TextView labelRemark;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  private FormFieldsBinding(LinearLayout rootView, EditText nameInput, EditText phoneInput,
      EditText emailInput, EditText addressInput, EditText remarkInput, TextView labelName,
      TextView labelPhone, TextView labelEmail, TextView labelAddress, TextView labelRemark,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.addressInput = addressInput;
    this.remarkInput = remarkInput;
    this.labelName = labelName;
    this.labelPhone = labelPhone;
    this.labelEmail = labelEmail;
    this.labelAddress = labelAddress;
    this.labelRemark = labelRemark;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for when no container is known yet; the result carries no
    // parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so root is always the layout's own top
    // view. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.form_fields, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Several fields are found under ids with other names; for example, phoneInput is found under
    // R.id.et_content and addressInput under R.id.field3. Rename layout ids and these lookups
    // together. If only rowThree2 is absent, twelve lookups succeed and the exception names
    // R.id.rowThree2.
    missingId: {
      id = R.id.nameInput2;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.emailInput2;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.field3;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.remarkInput;
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelPhone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.stockView;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelRemark;
      TextView labelRemark = ViewBindings.findChildViewById(rootView, id);
      if (labelRemark == null) {
        break missingId;
      }

      id = R.id.rowOne2;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo2;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.rowThree2;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even after all
      // thirteen children were found.
      return new FormFieldsBinding((LinearLayout) rootView, nameInput, phoneInput, emailInput,
          addressInput, remarkInput, labelName, labelPhone, labelEmail, labelAddress, labelRemark,
          rowOne, rowTwo, rowThree);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
