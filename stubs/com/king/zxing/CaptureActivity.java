// Stand-in for zxing-lite 2.x CaptureActivity (com.github.jenly1314:zxing-lite 2.x, which clashes with the 3.x the app also uses): a scan screen with no camera; it shows the frame and closes without a result.
package com.king.zxing;

import android.app.Activity;
import android.os.Bundle;

import com.king.view.viewfinderview.ViewfinderView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ViewfinderView(this));
        // No camera opens here, unlike zxing-lite, so no scan result returns.
        setResult(RESULT_CANCELED);
    }
}
