// Stand-in for uCrop (io.github.lucksiege:ucrop, not served): records the crop asked for; there is no crop screen, so none starts.
package com.yalantis.ucrop;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class UCrop {

    private static final List<UCrop> sStarted = new ArrayList<>();

    private final Uri mSource;
    private final Uri mDestination;
    private final ArrayList<String> mDataSource;
    private UCropImageEngine mImageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        mSource = source;
        mDestination = destination;
        mDataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public void setImageEngine(UCropImageEngine engine) {
        mImageEngine = engine;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        // Only records the request so a test can read it back; the library launches its crop
        // screen for a result under requestCode.
        sStarted.add(this);
    }

    /** The crops started so far. */
    public static List<UCrop> getStarted() {
        return sStarted;
    }

    public Uri getSource() {
        return mSource;
    }

    public Uri getDestination() {
        return mDestination;
    }
}
