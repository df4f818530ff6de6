/*
 * Sets the grid's default column count to four; callers that need another count pass it, and the
 * grid otherwise works as GridLayoutManager does.
 */
package com.lorrovex.hyxs.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** Grid layout for the image views; four columns unless given. */
public class ImageLayoutManager extends GridLayoutManager {
    public ImageLayoutManager(Context context) {
        this(context, 4);
    }

    public ImageLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
