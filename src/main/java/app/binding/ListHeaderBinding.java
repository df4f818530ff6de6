package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

/**
 * List header binding class.
 * Contains header CardItemBinding2, an icon, a RecyclerView list and a title text view.
 */
public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardItemBinding2 header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  private ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardItemBinding2 header,
      @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
    this.list = list;
    this.titleText = titleText;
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
   * @return ListHeaderBinding
   */
  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate binding from layout file.
   *
   * @param inflater LayoutInflater
   * @param parent ViewGroup holding binding view
   * @param attachToParent Whether to attach to parent
   * @return ListHeaderBinding
   */
  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView call below is the only place it is
    // attached.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view to binding class.
   *
   * @param rootView Binding root view
   * @return ListHeaderBinding
   */
  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The header is found as a plain View because it is an included layout that gets its own
      // nested binding.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind throws its own exception for views missing inside the header; that error
      // names the inner id, not this header id.
      CardItemBinding2 header = CardItemBinding2.bind(headerView);

      id = R.id.icon2;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.stockView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws a ClassCastException.
      return new ListHeaderBinding((LinearLayout) rootView, header, icon, list, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
