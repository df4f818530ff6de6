// Stand-in for ENViews (com.github.codeestX:ENViews, not served): the loading mark of the video player; start and reset show and hide its spinner.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ENDownloadView extends ProgressBar {

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setIndeterminate(true);
        setVisibility(VISIBLE);
    }

    public void reset() {
        setVisibility(INVISIBLE);
    }
}
