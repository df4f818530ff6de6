/*
 * View binding for the content_form layout. inflate builds the layout and passes its root to bind,
 * which finds seven child views by ID and stores them in public final fields of a new instance.
 * Lookups run in a fixed order and stop at the first missing view, which is reported by resource
 * name in a NullPointerException. field1 and field3 are typed as ContentWithSpaceEditText, so the
 * layout must use that class for those IDs.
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

public final class ContentFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentWithSpaceEditText field1;

  @NonNull
  public final EditText field2;

  @NonNull
  public final ContentWithSpaceEditText field3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textFeild;

  private ContentFormBinding(@NonNull LinearLayout rootView, @NonNull ContentWithSpaceEditText field1,
      @NonNull EditText field2, @NonNull ContentWithSpaceEditText field3,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView text,
      @NonNull LinearLayout textFeild) {
    this.rootView = rootView;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.text = text;
    this.textFeild = textFeild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so bind always receives the
    // layout's own root rather than the parent. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.field1;
      ContentWithSpaceEditText field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field2;
      EditText field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.field3;
      ContentWithSpaceEditText field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The TextView field named text is read from the stockView ID, while textFeild uses the ID
      // of the same name.
      id = R.id.stockView;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textFeild;
      LinearLayout textFeild = ViewBindings.findChildViewById(rootView, id);
      if (textFeild == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root must be a LinearLayout or the
      // cast fails.
      return new ContentFormBinding((LinearLayout) rootView, field1, field2, field3, imageView1,
          imageView2, text, textFeild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
