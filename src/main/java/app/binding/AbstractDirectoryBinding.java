/*
 * Abstract data-binding base for a directory card. Its constructor takes six views that a subclass
 * has already found, passes bindingComponent, root and localFieldCount up to ViewDataBinding, and
 * exposes the views as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDirectoryBinding extends ViewDataBinding {
    /**
     * The record that is bound into the views. DirectoryBinding's setDirectory assigns it and its
     * executeBindings reads it; when it is null, executeBindings writes null into the image and
     * the subtitle.
     */
    @Nullable
    protected com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory directory;
    protected AbstractDirectoryBinding(@Nullable Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView coverImage
        , android.widget.ImageView badgeImage
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.cardview.widget.CardView cardView    ) {
        super(bindingComponent, root, localFieldCount);
            this.coverImage = coverImage;
            this.badgeImage = badgeImage;
            this.recyclerView = recyclerView;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.cardView = cardView;
    }

    public final android.widget.ImageView coverImage;
    public final android.widget.ImageView badgeImage;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final androidx.cardview.widget.CardView cardView;

}
