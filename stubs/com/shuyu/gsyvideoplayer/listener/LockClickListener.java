// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served): told when the screen lock is toggled.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
