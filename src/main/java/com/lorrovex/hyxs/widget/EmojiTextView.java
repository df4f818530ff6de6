/*
 * Declares a source of emoticon spans: getEmoticonByString builds a SpannableString for a tag and
 * emoji name, and getEmoticons lists the available items, each with an image and a text.
 */
package com.lorrovex.hyxs.widget;

import android.content.Context;
import android.text.SpannableString;

import java.util.List;

public interface EmojiTextView {

    SpannableString getEmoticonByString(Context context, String tag, String emojiName);

    List getEmoticons();

    abstract class DefaultImpls {
        // Default-argument bridge: bit 2 of the mask means emojiName was left out
        public static SpannableString getEmoticonByString$default(EmojiTextView emojiTextView, Context context, String tag, String emojiName, int mask, Object marker) {
            // A non-null marker means a super call, which this bridge cannot serve; otherwise an
            // omitted emojiName becomes an empty string before the real method runs.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEmoticonByString");
            }
            if ((mask & 4) != 0) {
                emojiName = "";
            }
            return emojiTextView.getEmoticonByString(context, tag, emojiName);
        }
    }

    public abstract static class EmoticonItem {
        public abstract String getImage();

        public abstract String getText();

        public static final int $stable = 0;
    }
}
