/*
 * Wraps the dialog_homework_chat layout so callers reach its nine child views through final fields
 * instead of id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child in a fixed order and builds the instance only if all nine are found. Otherwise
 * it throws a NullPointerException naming the first missing id. The root is cast to LinearLayout,
 * so the layout's top element must be one.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.HomeworkChatInputView;

public final class DialogHomeworkChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeworkChatInputView civHomework;

  @NonNull
  public final RecyclerView rvHomeworkChat;

  @NonNull
  public final SpinKitView skvLoading;

  @NonNull
  public final TextView tvLoadErrorRetry;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final LinearLayout vChatContainer;

  @NonNull
  public final RelativeLayout vContainer;

  @NonNull
  public final LinearLayout vLoadingEmpty;

  @NonNull
  public final LinearLayout vLoadingError;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogHomeworkChatBinding(@NonNull LinearLayout rootView,
      @NonNull HomeworkChatInputView civHomework, @NonNull RecyclerView rvHomeworkChat,
      @NonNull SpinKitView skvLoading, @NonNull TextView tvLoadErrorRetry,
      @NonNull TextView tvTeacherName, @NonNull LinearLayout vChatContainer,
      @NonNull RelativeLayout vContainer, @NonNull LinearLayout vLoadingEmpty,
      @NonNull LinearLayout vLoadingError) {
    this.rootView = rootView;
    this.civHomework = civHomework;
    this.rvHomeworkChat = rvHomeworkChat;
    this.skvLoading = skvLoading;
    this.tvLoadErrorRetry = tvLoadErrorRetry;
    this.tvTeacherName = tvTeacherName;
    this.vChatContainer = vChatContainer;
    this.vContainer = vContainer;
    this.vLoadingEmpty = vLoadingEmpty;
    this.vLoadingError = vLoadingError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_homework_chat, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkChatBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.civHomework;
      HomeworkChatInputView civHomework = ViewBindings.findChildViewById(rootView, id);
      if (civHomework == null) {
        break missingId;
      }

      id = R.id.rv_homework_chat;
      RecyclerView rvHomeworkChat = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeworkChat == null) {
        break missingId;
      }

      id = R.id.skv_loading;
      SpinKitView skvLoading = ViewBindings.findChildViewById(rootView, id);
      if (skvLoading == null) {
        break missingId;
      }

      id = R.id.tv_load_error_retry;
      TextView tvLoadErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadErrorRetry == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.vChatContainer;
      LinearLayout vChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (vChatContainer == null) {
        break missingId;
      }

      id = R.id.vContainer;
      RelativeLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.v_loading_empty;
      LinearLayout vLoadingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingEmpty == null) {
        break missingId;
      }

      id = R.id.v_loading_error;
      LinearLayout vLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingError == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new DialogHomeworkChatBinding((LinearLayout) rootView, civHomework, rvHomeworkChat,
          skvLoading, tvLoadErrorRetry, tvTeacherName, vChatContainer, vContainer, vLoadingEmpty,
          vLoadingError);
    }
    // Lookups stop at the first miss, so only one id is reported: if rv_homework_chat is absent,
    // id still holds R.id.rv_homework_chat, the message ends in id/rv_homework_chat, and the seven
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
