// Stand-in for SimpleMarqueeView (li.yz.simplemarqueeviewlib, not served): one line of text that scrolls when it does not fit.
package li.yz.simplemarqueeviewlib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SimpleMarqueeView extends AppCompatTextView {

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /** Shows text; with restart the scroll starts again from the beginning. */
    public void setText(String text, boolean restart) {
        setText(text);
        if (restart) {
            setSelected(false);
            setSelected(true);
        }
    }
}
