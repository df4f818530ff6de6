// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served): one option for the media player.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    public final int category;
    public final String name;
    public final Object value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
