/*
 * View binding for the edit_triple layout. inflate creates the view tree, and bind collects three
 * EditTexts and one TextView from it into a new instance. Lookups run in the order bank, document,
 * name2, verifyInput, and the first null result ends the search with a NullPointerException naming
 * that ID.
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

public final class EditTripleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bank;

  @NonNull
  public final EditText document;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView verifyInput;

  private EditTripleBinding(@NonNull LinearLayout rootView, @NonNull EditText bank,
      @NonNull EditText document, @NonNull EditText name, @NonNull TextView verifyInput) {
    this.rootView = rootView;
    this.bank = bank;
    this.document = document;
    this.name = name;
    this.verifyInput = verifyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment, when requested, happens on the next
    // line, so bind receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.edit_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTripleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bank;
      EditText bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.document;
      EditText document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      // The name field is read from the name2 ID, not from an ID called name.
      id = R.id.name2;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.verifyInput;
      TextView verifyInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyInput == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, and the root must be a LinearLayout for
      // the cast to succeed.
      return new EditTripleBinding((LinearLayout) rootView, bank, document, name, verifyInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
