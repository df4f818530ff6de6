/*
 * RecyclerView that shows a grid of images from a list of GridItem values. The first global layout
 * adds the 8 dp spacing decoration and marks the view ready; from then on setData and that first
 * layout both go through refreshAdapterData, which builds the adapter in a posted call once the
 * width is known and afterwards just hands it the new list. Span count, Glide transform type and a
 * click listener set before the adapter exists are kept and applied when it is built.
 * setStringData and setLocalMediaData wrap paths into SimpleImageGrid items.
 */
package com.lorrovex.hyxs.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.helper.GlideHelper;
import com.luck.picture.lib.entity.LocalMedia;

import gallery.ImageGridAdapter;

import app.callback.ImageClickListener;

import com.lorrovex.hyxs.interfaces.OnImageItemClickListener;

import decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ImageGridView extends RecyclerView implements ViewTreeObserver.OnGlobalLayoutListener {
    private GlideHelper.TransformType glideLoadType;
    private List data;
    private ImageGridAdapter adapter;
    /**
     * False until the first global layout; until then refreshAdapterData ignores new data, which
     * stays in the field and is shown later.
     */
    private boolean dataReady;
    private int spacing;
    private int spanCount;
    /**
     * Holds a listener set before the adapter exists; setupAdapter passes it on.
     */
    private ImageClickListener itemClickListener;

    public ImageGridView(@NonNull Context context) {
        super(context);
        spanCount = 3;
        data = new ArrayList();
        glideLoadType = GlideHelper.TransformType.NORMAL;
        dataReady = false;
        init();
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spanCount = 3;
        data = new ArrayList();
        glideLoadType = GlideHelper.TransformType.NORMAL;
        dataReady = false;
        init();
    }

    public ImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spanCount = 3;
        data = new ArrayList();
        glideLoadType = GlideHelper.TransformType.NORMAL;
        dataReady = false;
        init();
    }

    private synchronized void applyLayout() {
        spacing = GridSpacingItemDecoration.dpToPx(getContext(), 8.0f);
        // Values below 1 fall back to 3, which keeps the division in setupAdapter from dividing by
        // zero.
        if (spanCount < 1) {
            spanCount = 3;
        }

        for (int i = 0; i < getItemDecorationCount(); ++i) {
            removeItemDecoration(getItemDecorationAt(i));
        }

        addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));
        // Marking ready before refreshing lets data set before the first layout appear now.
        dataReady = true;
        refreshAdapterData();
    }

    private void setupAdapter() {
        // Inner width minus the gaps between columns, split evenly: 1080 px wide, no padding, 24
        // px spacing and 3 columns give (1080 - 48) / 3 = 344.
        int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - spacing * (spanCount - 1)) / spanCount;
        setLayoutManager(new ImageLayoutManager(getContext(), spanCount));
        adapter = new ImageGridAdapter(itemWidth, glideLoadType);
        setAdapter(adapter);
        // The adapter gets the field's list itself; no copy is made here.
        adapter.setNewInstance(data);
        adapter.setListener(itemClickListener);
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private synchronized void refreshAdapterData() {
        // Does nothing before the first layout or while the list is empty.
        if (dataReady && data != null && data.size() > 0) {
            if (adapter == null) {
                // The item width depends on the view width, so build the adapter after layout
                post(this::setupAdapter);
            } else if (data != null) {
                adapter.setNewInstance(data);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onGlobalLayout() {
        applyLayout();
        // Removing the listener makes the setup run on the first layout only.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setData(List<? extends GridItem> list) {
        // A null or empty list is ignored, so the previous data is kept.
        if (list == null || list.size() == 0) {
            return;
        }
        data = list;
        refreshAdapterData();
    }

    public GlideHelper.TransformType getGlideLoadType() {
        return glideLoadType;
    }

    /**
     * Read only in setupAdapter, so a change after the adapter is built has no effect.
     */
    public void setGlideLoadType(GlideHelper.TransformType glideLoadType) {
        this.glideLoadType = glideLoadType;
    }

    public void setLocalMediaData(ArrayList<LocalMedia> data) {
        ArrayList<String> list = new ArrayList<>();
        for (LocalMedia media : data) {
            // Each item contributes its compress path, not its original path.
            list.add(media.getCompressPath());
        }
        setStringData(list);
    }

    /** Taps and long presses reach the listener's onSelectImageClick / onSelectImageLongClick. */
    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        // Wraps the listener in an ImageClickListener, so the store-or-forward rule of the other
        // overload applies.
        setOnImageItemClickListener(new ImageClickListener() {
            @Override
            public void onImageClick(Object item, int position, List list, List imageList) {
                listener.onSelectImageClick(item, position, list, imageList);
            }

            @Override
            public void onImageLongClick(Object item, int position, List list, List imageList) {
                listener.onSelectImageLongClick(item, position, list, imageList);
            }
        });
    }

    public void setOnImageItemClickListener(ImageClickListener listener) {
        // Before the adapter exists the listener waits in itemClickListener; afterwards it goes
        // straight to the adapter.
        if (adapter != null) {
            adapter.setListener(listener);
        } else {
            itemClickListener = listener;
        }

    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * Read only by applyLayout and setupAdapter, so the new count takes effect only if set before
     * the adapter is built.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /** The image of each item shown. */
    public List<String> getStringData() {
        List<String> images = new ArrayList<>();
        // Every stored item must be a GridItem; any other type fails the cast.
        for (Object item : data) {
            images.add(((GridItem) item).getImage());
        }
        return images;
    }

    public void setStringData(List<String> data) {
        // null is ignored here; an empty list reaches setData and is ignored there.
        if (data == null) {
            return;
        }
        String[] array = new String[data.size()];
        data.toArray(array);
        setStringData(array);
    }

    public void setStringData(String... data) {
        List gridItems = new ArrayList<>();
        for (String s : data) {
            gridItems.add(new SimpleImageGrid(s));
        }
        setData(gridItems);
    }

    public static class ImageGridItem implements GridItem {
        private final String image;
        private final String thumbnailImage;

        public ImageGridItem(String imagePath) {
            this.image = imagePath;
            // No thumbnail is ever set, so getThumbnailImage returns null and getItemIsGone false
            // for every item.
            this.thumbnailImage = null;
        }

        @Override
        public String getImage() {
            return image;
        }

        @Override
        public boolean getItemIsGone() {
            return false;
        }

        @Override
        public String getThumbnailImage() {
            return thumbnailImage;
        }
    }

    /** The item that setStringData makes of each string. */
    public static class SimpleImageGrid extends ImageGridItem {
        public SimpleImageGrid(String imagePath) {
            super(imagePath);
        }
    }

    public interface GridItem {
        String getImage();

        boolean getItemIsGone();

        String getThumbnailImage();
    }
}
