// Stand-in for ENViews (com.github.codeestX:ENViews, not served): the play/pause button of the video player.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike ENViews, which animates between play and pause, this stub only shows a fixed play icon.
 */
public class ENPlayView extends AppCompatImageView {

    public ENPlayView(Context context) {
        super(context);
        setImageResource(android.R.drawable.ic_media_play);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(android.R.drawable.ic_media_play);
    }
}
