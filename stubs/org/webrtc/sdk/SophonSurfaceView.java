// Stand-in for the AliRTC SDK (com.aliyun.aio:AliVCSDK_ARTC, not served): the surface a video track is drawn on.
package org.webrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SophonSurfaceView extends SurfaceView {

    public SophonSurfaceView(Context context) {
        super(context);
    }

    public SophonSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True while the surface exists (RtcActivity waits for it before swapping views). */
    public boolean isCreate() {
        return getHolder().getSurface() != null && getHolder().getSurface().isValid();
    }
}
