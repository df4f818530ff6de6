/*
 * Holds a title together with a drawable that is resolved once from a resource id through the
 * given context when the item is built.
 */
package com.lorrovex.hyxs.ui.dynamic;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Context context, CharSequence title, int drawId) {
        this.mTitle = title;
        this.mDrawable = ContextCompat.getDrawable(context,
                drawId);
    }
}
