/*
 * Builds a typed holder over the form_edit layout: three edit fields (one a
 * ContentWithSpaceEditText), three icons, two labels and four row containers under a LinearLayout
 * root. inflate creates the tree and defers to bind. bind resolves twelve ids one after another
 * and constructs the binding only when none is missing, so a caller never receives an instance
 * with a null field. A missing id aborts with an exception that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ContentWithSpaceEditText;

public final class FormEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText nameEdit;

  /**
   * Declared as ContentWithSpaceEditText, so bind's lookup of R.id.contentEdit must yield that
   * subtype; a plain EditText under that id fails the assignment with ClassCastException.
   */
  @NonNull
  public final ContentWithSpaceEditText contentEdit;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final LinearLayout rowName;

  @NonNull
  public final LinearLayout rowContent;

  @NonNull
  public final LinearLayout rowExtra;

  @NonNull
  public final LinearLayout rowFooter;

  private FormEditBinding(@NonNull LinearLayout root, @NonNull EditText nameEdit,
      @NonNull ContentWithSpaceEditText contentEdit, @NonNull EditText priceEdit,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView addIcon,
      @NonNull TextView labelTitle, @NonNull TextView labelValue, @NonNull LinearLayout rowName,
      @NonNull LinearLayout rowContent, @NonNull LinearLayout rowExtra,
      @NonNull LinearLayout rowFooter) {
    this.root = root;
    this.nameEdit = nameEdit;
    this.contentEdit = contentEdit;
    this.priceEdit = priceEdit;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.addIcon = addIcon;
    this.labelTitle = labelTitle;
    this.labelValue = labelValue;
    this.rowName = rowName;
    this.rowContent = rowContent;
    this.rowExtra = rowExtra;
    this.rowFooter = rowFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the form's root, while passing
    // parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.form_edit, parent, false);
    // When attaching, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; id tracks the current lookup so
    // the error path below knows which one failed. Example: if rowExtra is absent, the first ten
    // lookups succeed, id equals R.id.rowExtra, and only that name is reported even if rowFooter
    // is also absent.
    missingId: {
      id = R.id.nameEdit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      ContentWithSpaceEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText priceEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.stockView;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.rowName;
      LinearLayout rowName = ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.rowContent;
      LinearLayout rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.rowExtra;
      LinearLayout rowExtra = ViewBindings.findChildViewById(rootView, id);
      if (rowExtra == null) {
        break missingId;
      }

      id = R.id.rowFooter;
      LinearLayout rowFooter = ViewBindings.findChildViewById(rootView, id);
      if (rowFooter == null) {
        break missingId;
      }

      // The root itself is not searched by id; it is cast from rootView and so must be a
      // LinearLayout.
      return new FormEditBinding((LinearLayout) rootView, nameEdit, contentEdit, priceEdit,
          leftIcon, rightIcon, addIcon, labelTitle, labelValue, rowName, rowContent, rowExtra,
          rowFooter);
    }
    // Built only on the break path; the thrown NullPointerException carries the full resource name
    // of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
