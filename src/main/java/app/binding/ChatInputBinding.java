/*
 * Binds a chat layout rooted at a LinearLayout: a HomeworkChatInputView, a RecyclerView for
 * messages, a SpinKitView loading indicator, two TextViews, three LinearLayouts and a
 * RelativeLayout. inflate creates the tree from the chat_input layout and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves all nine children by id
 * in a fixed order and either returns a binding with every field set or throws naming the first id
 * it could not find.
 */
package app.binding;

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

/**
 * A view tree with a root {@code LinearLayout} and the following nine children.
 * <ol>
 *   <li>{@link #chatInput}
 *   <li>{@link #messageList}
 *   <li>{@link #loadingIndicator}
 *   <li>{@link #titleText}
 *   <li>{@link #statusText}
 *   <li>{@link #contentLayout}
 *   <li>{@link #headerLayout}
 *   <li>{@link #extraLayout}
 *   <li>{@link #bottomLayout}
 * </ol>
 */
public final class ChatInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HomeworkChatInputView chatInput;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final SpinKitView loadingIndicator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    private ChatInputBinding(@NonNull LinearLayout rootView,
            @NonNull HomeworkChatInputView chatInput, @NonNull RecyclerView messageList,
            @NonNull SpinKitView loadingIndicator, @NonNull TextView titleText,
            @NonNull TextView statusText, @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout headerLayout, @NonNull LinearLayout extraLayout,
            @NonNull LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.chatInput = chatInput;
        this.messageList = messageList;
        this.loadingIndicator = loadingIndicator;
        this.titleText = titleText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.extraLayout = extraLayout;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the root's layout params are left to
        // whoever later adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to it, but attachment is done
        // by hand below, since attaching here would make inflate return the parent instead of the
        // root that bind needs.
        View root = inflater.inflate(R.layout.chat_input, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent has to be a real ViewGroup; addView appends the
            // root as its last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // A null lookup breaks out of this block to the throw below; id is reassigned before each
        // lookup, so it names the first absent child.
        missingId: {
            id = R.id.chat_input;
            // findChildViewById is generic, so the result is cast to the declared type here; a
            // view with this id but of another class throws ClassCastException instead of the
            // missing-ID error.
            HomeworkChatInputView chatInput = ViewBindings.findChildViewById(rootView, id);
            if (chatInput == null) {
                break missingId;
            }

            id = R.id.message_list;
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            SpinKitView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // Ids here carry suffixes, titleText13 and statusText2, that the field names lack; the
            // suffixed ids are what the layout must declare.
            id = R.id.titleText13;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.statusText2;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // headerLayout is found under the id shadowLayout, so the layout must keep that id and
            // declare it on a RelativeLayout.
            id = R.id.shadowLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.extraLayout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine lookups succeed, so a root of
            // another type fails here with ClassCastException.
            return new ChatInputBinding((LinearLayout) rootView, chatInput, messageList,
                    loadingIndicator, titleText, statusText, contentLayout, headerLayout,
                    extraLayout, bottomLayout);
        }
        // getResourceName yields the full resource name of the missing id, which is appended to
        // the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
