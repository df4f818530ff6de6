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

/**
 * Provides type-safe and null-safe access to views declared in layout resource
 * base_profile_form.
 *
 * <p>
 * It is strongly recommended not to hold reference to objects of this type
 * after the view hierarchy has been destroyed. Therefore, it is advisable to
 * obtain a reference in onCreateView and clear it in onDestroyView callback.
 */
public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twenty-one views below are required. bind throws if any of them is absent from the layout.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelGender;

  @NonNull
  public final TextView labelBirthday;

  @NonNull
  public final TextView labelIdCard;

  @NonNull
  public final TextView labelSchool;

  @NonNull
  public final TextView labelMajor;

  @NonNull
  public final TextView labelClass;

  /**
   * Rows exist only for the first eight labels. labelMajor and labelClass have no matching row
   * field.
   */
  @NonNull
  public final LinearLayout rowName;

  @NonNull
  public final LinearLayout rowPhone;

  @NonNull
  public final LinearLayout rowAddress;

  @NonNull
  public final LinearLayout rowEmail;

  @NonNull
  public final LinearLayout rowGender;

  @NonNull
  public final LinearLayout rowBirthday;

  @NonNull
  public final LinearLayout rowIdCard;

  @NonNull
  public final LinearLayout rowSchool;

  /**
   * Private, so instances come only from bind after every view has been found. Each argument is
   * stored as given.
   */
  private ProfileFormBinding(
      @NonNull LinearLayout rootView,
      @NonNull EditText inputField,
      @NonNull ImageView backIcon,
      @NonNull ImageView helpIcon,
      @NonNull TextView labelName,
      @NonNull TextView labelPhone,
      @NonNull TextView labelAddress,
      @NonNull TextView labelEmail,
      @NonNull TextView labelGender,
      @NonNull TextView labelBirthday,
      @NonNull TextView labelIdCard,
      @NonNull TextView labelSchool,
      @NonNull TextView labelMajor,
      @NonNull TextView labelClass,
      @NonNull LinearLayout rowName,
      @NonNull LinearLayout rowPhone,
      @NonNull LinearLayout rowAddress,
      @NonNull LinearLayout rowEmail,
      @NonNull LinearLayout rowGender,
      @NonNull LinearLayout rowBirthday,
      @NonNull LinearLayout rowIdCard,
      @NonNull LinearLayout rowSchool) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.backIcon = backIcon;
    this.helpIcon = helpIcon;
    this.labelName = labelName;
    this.labelPhone = labelPhone;
    this.labelAddress = labelAddress;
    this.labelEmail = labelEmail;
    this.labelGender = labelGender;
    this.labelBirthday = labelBirthday;
    this.labelIdCard = labelIdCard;
    this.labelSchool = labelSchool;
    this.labelMajor = labelMajor;
    this.labelClass = labelClass;
    this.rowName = rowName;
    this.rowPhone = rowPhone;
    this.rowAddress = rowAddress;
    this.rowEmail = rowEmail;
    this.rowGender = rowGender;
    this.rowBirthday = rowBirthday;
    this.rowIdCard = rowIdCard;
    this.rowSchool = rowSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ProfileFormBinding from 'inflater' resources.
   *
   * @param inflater Inflater used to inflate resources.
   * @return A new instance of ProfileFormBinding.
   */
  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ProfileFormBinding from 'inflater' resources.
   *
   * @param inflater       Inflater used to inflate resources.
   * @param parent         Optional view to be the parent of the inflated
   *                       hierarchy. If 'attachToParent' is
   *                       set, the 'parent' must not be null.
   * @param attachToParent Whether the inflated hierarchy should be attached to
   *                       the 'parent' view. If
   *                       false, 'parent' is only used to create the correct
   *                       subclass of LayoutParams for the root
   *                       view in the XML.
   * @return A new instance of ProfileFormBinding.
   */
  @NonNull
  public static ProfileFormBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false, so the root gets LayoutParams from parent but is
    // not added yet. Attaching happens below, once.
    View root = inflater.inflate(R.layout.base_profile_form, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null. The annotation
      // on parent allows null only when not attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root view binding class to the 'rootView'.
   *
   * @param rootView The root view.
   * @return A new instance of ProfileFormBinding.
   */
  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds all the lookups. Any null result breaks out with id still set to
    // that view. The code after the block turns it into an error.
    missingId: {
      // Lookups run in field order: inputField, the icons, the labels, then the rows. If several
      // views are missing, the error names the first one in this sequence.
      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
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

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.labelGender;
      TextView labelGender = ViewBindings.findChildViewById(rootView, id);
      if (labelGender == null) {
        break missingId;
      }

      id = R.id.labelBirthday;
      TextView labelBirthday = ViewBindings.findChildViewById(rootView, id);
      if (labelBirthday == null) {
        break missingId;
      }

      id = R.id.labelIdCard;
      TextView labelIdCard = ViewBindings.findChildViewById(rootView, id);
      if (labelIdCard == null) {
        break missingId;
      }

      id = R.id.labelSchool;
      TextView labelSchool = ViewBindings.findChildViewById(rootView, id);
      if (labelSchool == null) {
        break missingId;
      }

      id = R.id.labelMajor;
      TextView labelMajor = ViewBindings.findChildViewById(rootView, id);
      if (labelMajor == null) {
        break missingId;
      }

      id = R.id.labelClass;
      TextView labelClass = ViewBindings.findChildViewById(rootView, id);
      if (labelClass == null) {
        break missingId;
      }

      // Row containers are looked up only after all ten labels have been found.
      id = R.id.rowName;
      LinearLayout rowName = ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.rowPhone;
      LinearLayout rowPhone = ViewBindings.findChildViewById(rootView, id);
      if (rowPhone == null) {
        break missingId;
      }

      id = R.id.rowAddress;
      LinearLayout rowAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowAddress == null) {
        break missingId;
      }

      id = R.id.rowEmail;
      LinearLayout rowEmail = ViewBindings.findChildViewById(rootView, id);
      if (rowEmail == null) {
        break missingId;
      }

      id = R.id.rowGender;
      LinearLayout rowGender = ViewBindings.findChildViewById(rootView, id);
      if (rowGender == null) {
        break missingId;
      }

      id = R.id.rowBirthday;
      LinearLayout rowBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rowBirthday == null) {
        break missingId;
      }

      id = R.id.rowIdCard;
      LinearLayout rowIdCard = ViewBindings.findChildViewById(rootView, id);
      if (rowIdCard == null) {
        break missingId;
      }

      id = R.id.rowSchool;
      LinearLayout rowSchool = ViewBindings.findChildViewById(rootView, id);
      if (rowSchool == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException even after every child was found.
      return new ProfileFormBinding((LinearLayout) rootView, inputField, backIcon, helpIcon,
          labelName, labelPhone, labelAddress, labelEmail, labelGender, labelBirthday, labelIdCard,
          labelSchool, labelMajor, labelClass, rowName, rowPhone, rowAddress, rowEmail, rowGender,
          rowBirthday, rowIdCard, rowSchool);
    }
    // Reached only through break, so id holds the view whose lookup failed. Its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
