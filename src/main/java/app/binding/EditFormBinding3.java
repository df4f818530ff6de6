/*
 * Inflates the edit_form3 layout, or wraps a view already inflated from it, and gives typed access
 * to eleven child views plus the LinearLayout root. Both inflate overloads end in bind. bind looks
 * each child up by id in a fixed order and calls the private constructor only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find.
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

public final class EditFormBinding3 implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvPermit;

  private EditFormBinding3(@NonNull LinearLayout root, @NonNull EditText nameEdit,
      @NonNull EditText phoneEdit, @NonNull EditText emailEdit, @NonNull EditText addressEdit,
      @NonNull EditText remarkEdit, @NonNull EditText codeEdit, @NonNull ImageView avatar,
      @NonNull TextView labelName, @NonNull TextView labelPhone, @NonNull LinearLayout container,
      @NonNull TextView tvPermit) {
    this.root = root;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.emailEdit = emailEdit;
    this.addressEdit = addressEdit;
    this.remarkEdit = remarkEdit;
    this.codeEdit = codeEdit;
    this.avatar = avatar;
    this.labelName = labelName;
    this.labelPhone = labelPhone;
    this.container = container;
    this.tvPermit = tvPermit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params generated from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and any attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.edit_form3, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then calls parent directly, so callers pass
      // true only together with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding3 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the labelled block it still
    // holds the id that failed. Example: if name and phoneEdit resolve but emailEdit does not, id
    // is R.id.emailEdit and the message below names it.
    missingId: {
      id = R.id.name;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant carries the id.
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.addressEdit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.labelName2;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.stockView;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.container6;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvPermit;
      TextView tvPermit = ViewBindings.findChildViewById(rootView, id);
      if (tvPermit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups are non-null. The cast requires the layout root to
      // be a LinearLayout; otherwise it throws ClassCastException.
      return new EditFormBinding3((LinearLayout) rootView, nameEdit, phoneEdit, emailEdit,
          addressEdit, remarkEdit, codeEdit, avatar, labelName, labelPhone, container, tvPermit);
    }
    // getResourceName turns the saved int back into its full resource name for the message, so a
    // missing view is reported instead of a partial binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
