// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served): which view renders the video.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;
    public static final int GLSURFACE = 2;

    private static int sRenderType = TEXTURE;

    public static int getRenderType() {
        return sRenderType;
    }

    public static void setRenderType(int type) {
        sRenderType = type;
    }
}
