// Stand-in for PictureSelector's CameraX module (io.github.lucksiege:camerax; its only served version wants a CameraX that is not served): the preview image loader.
package com.luck.lib.camerax.listener;

import android.content.Context;
import android.widget.ImageView;

public interface CameraImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
