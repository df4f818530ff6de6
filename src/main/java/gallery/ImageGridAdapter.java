/*
 * Shows a grid of images in which each item is one code-built ImageView of fixed height, loaded
 * through GlideHelper with the item's thumbnail preferred over its full image. Alongside the
 * adapter data it keeps imageUrls, which holds each item's full image URL at the same index. That
 * list is rebuilt after every add or data replacement. On click and long-click, the adapter,
 * registered as its own listener, passes the item, its position, the data list and imageUrls to an
 * ImageClickListener.
 */
package gallery;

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
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.callback.ImageClickListener;

public class ImageGridAdapter extends BaseQuickAdapter implements OnItemClickListener, OnItemLongClickListener {

  /**
   * Holds getImage() of each item in data order, so click handlers can index it with the same
   * position as getData().
   */
  private ArrayList imageUrls = new ArrayList();
  private final GlideHelper.TransformType glideConfig;
  private int imageViewId;
  private final int itemHeight;
  private ImageClickListener listener;

  private static final int placeholderColor = Color.parseColor("#eeeeee");

  public ImageGridAdapter(int itemHeight, GlideHelper.TransformType transformType) {
    super(0);
    this.itemHeight = itemHeight;
    this.glideConfig = transformType;
    // Seeds the URL list from whatever data the base adapter already holds.
    updateImageUrls(false);
    setOnItemClickListener(this);
    setOnItemLongClickListener(this);
  }

  private ImageView createImageView() {
    ImageView imageView = new ImageView(getContext());
    // The id is generated once and then shared by every item view, so bindImage can find the image
    // view by that one id in any holder.
    if (this.imageViewId == 0) this.imageViewId = View.generateViewId();
    imageView.setId(this.imageViewId);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    RecyclerView.LayoutParams layoutParams =
      new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight);
    // The RecyclerView params carry full width and itemHeight, and wrapping them in LinearLayout
    // params keeps those sizes.
    imageView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
    imageView.setBackgroundColor(placeholderColor);
    this.imageViewId = imageView.getId();
    return imageView;
  }

  /**
   * On API 24 and above, the list is built with a stream: true refills the existing list in place,
   * while false swaps in the new list, so a list already handed to a listener keeps its old
   * contents. Below API 24, the list is always cleared and refilled in place.
   */
  private void updateImageUrls(boolean iszj) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      ArrayList list =
        (ArrayList) getData().stream()
          .map((Function<ImageGridView.GridItem, String>) ImageGridView.GridItem::getImage)
          .collect(Collectors.toList());
      if (iszj) {
        this.imageUrls.clear();
        this.imageUrls.addAll(list);
        return;
      } else {
        this.imageUrls = list;
        return;
      }
    }

    this.imageUrls.clear();

    for (Object item: this.getData()) {
      this.imageUrls.add(((ImageGridView.GridItem) item).getImage());
    }
  }

  public void addImage(ImageGridView.GridItem item) {
    super.addData(item);
    updateImageUrls(true);
  }

  @Override
  public void addData(Object item) {
    addImage((ImageGridView.GridItem) item);
  }

  protected void bindImage(BaseViewHolder baseViewHolder, ImageGridView.GridItem gridItem) {
    try {
      // A gone item hides its view but still keeps its slot in the grid.
      if (gridItem.getItemIsGone()) {
        baseViewHolder.setVisible(this.imageViewId, false);
        return;
      }
      baseViewHolder.setVisible(this.imageViewId, true);

      // Prefer the thumbnail when one is set
      if (!StringUtils.isEmpty(gridItem.getThumbnailImage()))
        GlideHelper.loadImage(
          gridItem.getThumbnailImage(),
          baseViewHolder.getView(this.imageViewId),
          this.glideConfig,
          -1);
      else
        GlideHelper.loadImage(gridItem.getImage(), baseViewHolder.getView(this.imageViewId), this.glideConfig, -1);

    } catch (Exception e) {

    }
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, Object item) {
    bindImage(baseViewHolder, (ImageGridView.GridItem) item);
  }

  public void setListener(ImageClickListener imageClickListener) {
    this.listener = imageClickListener;
  }

  @Override
  protected int getDefItemViewType(int i) {
    // Each position gets its own view type, so RecyclerView reuses a holder only for the same
    // position.
    return i;
  }

  @Override
  protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
    return createBaseViewHolder(createImageView());
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    // The item is read from the adapter passed in, which is this one because it registered itself
    // in the constructor.
    if (this.listener != null) {

      this.listener.onImageClick(
        (ImageGridView.GridItem) baseQuickAdapter.getData().get(i),
        i,
        this.getData(),
        this.imageUrls);
    }
  }

  @Override
  public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    if (this.listener != null) {
      this.listener.onImageLongClick(
        (ImageGridView.GridItem) baseQuickAdapter.getData().get(i),
        i, this.getData(),
        this.imageUrls);

      // The long press is consumed only when a listener is set; otherwise false lets it pass on.
      return true;
    }
    return false;
  }

  @Override
  public void setNewData(List list) {
    super.setNewData(list);
    // Replacing the data rebuilds imageUrls as a new list.
    updateImageUrls(false);
  }

  @Override
  public void setNewInstance(List list) {
    super.setNewInstance(list);
    updateImageUrls(false);
  }
}
