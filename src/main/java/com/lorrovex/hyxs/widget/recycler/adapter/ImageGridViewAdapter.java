/*
 * Binds a list of grid items to image cells built in code: each cell is a full-width ImageView of
 * fixed height on a light gray background, loaded through GlideHelper with the thumbnail preferred
 * over the full image. Alongside the items it keeps strDataList, the image string of every item in
 * order, which the overridden setNewData, setNewInstance and addData rebuild. The adapter
 * registers itself as its own click and long-click listener and forwards both, with the item, its
 * position, the item list and the string list, to an optional OnImageItemClickListener.
 */
package com.lorrovex.hyxs.widget.recycler.adapter;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ImageGridViewAdapter<A extends ImageGridView.GridItem> extends BaseQuickAdapter<A, BaseViewHolder>
        implements OnItemClickListener, OnItemLongClickListener {

    /**
     * Image strings in the same order as getData, so a position in a click callback indexes both
     * lists alike.
     */
    private ArrayList<String> strDataList = new ArrayList<>();

    private final int ivHeight;
    private int ivId;
    private final GlideHelper.TransformType glideLoadType;

    private OnImageItemClickListener<A> onImageItemClickListener;

    private static final int COLOR_GRAY = Color.parseColor("#eeeeee");

    public ImageGridViewAdapter(int ivHeight, GlideHelper.TransformType glideLoadType) {
        // No layout resource is given; cells come from onCreateDefViewHolder instead of being
        // inflated.
        super(0);
        this.ivHeight = ivHeight;
        this.glideLoadType = glideLoadType;
        // Fills strDataList from whatever data the base adapter holds at construction.
        setStringDataList(false);

        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(createImageView());
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position;
        // every type still gets the same kind of cell.
        return position;
    }

    private ImageView createImageView() {
        ImageView imageView = new ImageView(getContext());
        // The id is generated on the first cell and reused for all later ones, because convert
        // finds the image view by ivId; each ImageView is its holder's root, so one holder never
        // sees two views with that id.
        if (ivId == 0) {
            ivId = View.generateViewId();
        }
        imageView.setId(ivId);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Width matches the parent and height is the fixed ivHeight given to the constructor.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ivHeight)));
        imageView.setBackgroundColor(COLOR_GRAY);
        ivId = imageView.getId();
        return imageView;
    }

    @Override
    public void setNewData(List<A> data) {
        super.setNewData(data);
        setStringDataList(false);
    }

    @Override
    public void setNewInstance(List<A> list) {
        super.setNewInstance(list);
        setStringDataList(false);
    }

    @Override
    public void addData(A data) {
        super.addData(data);
        // True keeps the existing list object and refills it rather than swapping in a new one.
        setStringDataList(true);
    }

    /**
     * Rebuilds strDataList from getImage of each item in getData order, by a stream on API 24 and
     * up or by a loop below it. With addData the same list is cleared and refilled, otherwise it
     * is replaced; either way two items plus one added item give three strings in that order.
     */
    private void setStringDataList(boolean addData) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            ArrayList<String> dataList0 = (ArrayList) getData().stream()
                    .map(ImageGridView.GridItem::getImage)
                    .collect(Collectors.toList());
            if (addData) {
                strDataList.clear();
                strDataList.addAll(dataList0);
            } else {
                strDataList = dataList0;
            }
        } else {
            strDataList.clear();
            for (ImageGridView.GridItem imageGrid : getData()) {
                strDataList.add(imageGrid.getImage());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, A item) {
        try {
            // A hidden item's cell stays in the grid but is made invisible, and the return skips
            // image loading.
            if (item.getItemIsGone()) {
                helper.setVisible(ivId, false);
                return;
            }
            // Visibility is reset because a reused holder may have been hidden by an earlier bind.
            helper.setVisible(ivId, true);
            // The thumbnail is used when present, otherwise the full image string.
            if (!StringUtils.isEmpty(item.getThumbnailImage())) {
                GlideHelper.loadPicture(item.getThumbnailImage(), helper.getView(ivId), glideLoadType, -1);
            } else {
                GlideHelper.loadPicture(item.getImage(), helper.getView(ivId), glideLoadType, -1);
            }
        } catch (Exception e) {
            // Image loading failures are ignored
        }
    }

    /**
     * Passing null turns forwarding off: clicks then do nothing and long clicks are not consumed.
     */
    public void setOnSelectListener(OnImageItemClickListener<A> onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (onImageItemClickListener != null) {
            onImageItemClickListener.onSelectImageClick((A) adapter.getData().get(position), position, getData(), strDataList);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves the long press unhandled when no listener is set.
        if (onImageItemClickListener == null) {
            return false;
        }
        onImageItemClickListener.onSelectImageLongClick((A) adapter.getData().get(position), position, getData(), strDataList);
        return true;
    }

}
