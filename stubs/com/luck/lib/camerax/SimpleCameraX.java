// Stand-in for PictureSelector's CameraX module (io.github.lucksiege:camerax; its only served version
// wants a CameraX that is not served): keeps the options; start opens no camera.
package com.luck.lib.camerax;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.listener.CameraImageEngine;

public final class SimpleCameraX {
    private SimpleCameraX() {
    }

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    public SimpleCameraX setRecordVideoMinSecond(int seconds) {
        return this;
    }

    public SimpleCameraX setRecordVideoMaxSecond(int seconds) {
        return this;
    }

    public SimpleCameraX setCameraAroundState(boolean front) {
        return this;
    }

    public SimpleCameraX setCameraMode(int mode) {
        return this;
    }

    public SimpleCameraX setCaptureLoadingColor(int color) {
        return this;
    }

    public SimpleCameraX isManualFocusCameraPreview(boolean enable) {
        return this;
    }

    public SimpleCameraX isZoomCameraPreview(boolean enable) {
        return this;
    }

    public SimpleCameraX isAutoRotation(boolean enable) {
        return this;
    }

    public SimpleCameraX isDisplayRecordChangeTime(boolean enable) {
        return this;
    }

    public SimpleCameraX setImageEngine(CameraImageEngine engine) {
        return this;
    }

    /**
     * Opens no camera and returns no capture, unlike the library, which launches its camera screen
     * for the request code; every setter above also ignores its argument.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
    }
}
