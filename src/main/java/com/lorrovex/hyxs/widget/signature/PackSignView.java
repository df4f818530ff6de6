/*
 * Adds a way to save the current drawing, taken from SignatureView's transparent bitmap, as a PNG
 * in the app's cache folder.
 */
package com.lorrovex.hyxs.widget.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A signature pad that hands its signature over as a PNG file.
 */
public class PackSignView extends SignatureView {

    public PackSignView(Context context) {
        super(context);
    }

    public PackSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The signature written to a PNG in the cache folder, or null when empty or not writable. */
    public File getFile() {
        if (isEmpty()) return null;
        // A millisecond time stamp in the name keeps successive saves from overwriting one
        // another.
        File file = new File(getContext().getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect; the stream is closed before the
            // file is returned.
            getTransparentSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
