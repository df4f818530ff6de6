/*
 * RecyclerView for picking images and videos, laid out in spaced columns, that ends with an add
 * slot while fewer items than the limit are chosen. The nested SelectAdapter owns the item list
 * and a parallel list of paths, rebuilt after each change, and the view's public methods forward
 * to it. A tap on the add slot calls OnAddPicClickListener.onAddPicClick, the remove badge deletes
 * the item and reports onItemRemoved, and a tap on an item goes to the ImageClickListener with the
 * item, its position, the items and the paths.
 */
package com.lorrovex.hyxs.widget.recycler;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovex.hyxs.R;

import app.callback.ImageClickListener;
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener;

import decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class SelectImageView<T extends SelectImageView.SelectableItem> extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Set in init by every constructor, so the null checks below always pass after construction.
     */
    private SelectImageView.SelectAdapter adapter;

    public SelectImageView(@androidx.annotation.NonNull Context context) {

        super(context);
        init();
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        ImageLayoutManager layoutManager = new ImageLayoutManager(getContext());
        setLayoutManager(layoutManager);
        // The spacing decoration is set for four columns 8 dp apart.
        addItemDecoration(new GridSpacingItemDecoration(4, GridSpacingItemDecoration.dpToPx(getContext(), 8.0F), false));
        adapter = new SelectImageView.SelectAdapter(getContext());
        setAdapter(adapter);
    }

    public void removeItemAt(int position) {
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }

    }

    public List<T> getData() {
        // Returns the adapter's own list, so changes to it change what the adapter holds; a new
        // empty list is returned only when there is none.
        return adapter != null ? (adapter.getData() == null ? new ArrayList<>() : adapter.getData()) : new ArrayList<>();
    }

    public List<String> getPathDataList() {
        return adapter != null ? (adapter.getPathList() == null ? new ArrayList<>() : adapter.getPathList()) : new ArrayList<>();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Measure with an unbounded height so every item is laid out
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the
        // largest size the 30 size bits hold. The list therefore takes its full content height,
        // for example inside a scroll view.
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setNewData(List<T> data) {
        if (adapter != null) {
            // The list is kept as given; the paths are rebuilt and every slot is redrawn.
            adapter.setNewData(data);
        }

    }

    public void setOnAddPicClickListener(SelectImageView.OnAddPicClickListener listener) {
        if (adapter != null) {
            adapter.setAddPicListener(listener);
        }

    }

    /** A tap reaches the listener's onSelectImageClick. */
    public void setOnItemClickListener(OnImageItemClickListener listener) {
        setOnItemClickListener(new ImageClickListener() {
            @Override
            public void onImageClick(Object item, int position, List list, List imageList) {
                listener.onSelectImageClick(item, position, list, imageList);
            }
        });
    }

    public void setOnItemClickListener(ImageClickListener listener) {
        if (adapter != null) {
            // Items already bound get a click handler only when they are bound again.
            adapter.setItemListener(listener);
        }

    }

    public void setSelectMax(int max) {
        if (adapter != null) {
            // Changes the limit only; the adapter is not notified, so the slot count follows at
            // the next refresh such as setNewData.
            adapter.setSelectLimit(max);
        }

    }

    public interface OnAddPicClickListener {
        void onAddPicClick();

        void onItemRemoved(int position);
    }

    public static class SelectImageItem implements SelectImageView.SelectableItem {
        /**
         * duration and isVideo are package-private and start as 0 and false; the constructor sets
         * only the path.
         */
        long duration;
        String path;
        boolean isVideo;

        public SelectImageItem(String path) {
            this.path = path;
        }

        @Override
        public long getDuration() {
            return duration;
        }

        /**
         * Returns the same value as getPath.
         */
        public String getFilePath() {
            return path;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public boolean isVideo() {
            return isVideo;
        }
    }

    /** An item made from a file path. */
    public static class SimpleSelectImage extends SelectImageItem {
        public SimpleSelectImage(String path) {
            super(path);
        }
    }

    public interface SelectableItem {

        String getPath();

        long getDuration();

        boolean isVideo();
    }

    private static class SelectAdapter extends RecyclerView.Adapter {
        private SelectImageView.OnAddPicClickListener addPicListener;
        private ImageClickListener itemClickListener;
        private final LayoutInflater inflater;
        private List data = new ArrayList();
        private List pathList = new ArrayList();
        /**
         * Below this many items the add slot is shown; 9 unless setSelectLimit changes it.
         */
        private int selectLimit = 9;

        private SelectAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        private List getData() {
            return this.data == null ? new ArrayList<>() : this.data;
        }

        private void removeAt(int position) {
            try {
                // Out-of-range positions, such as NO_POSITION (-1) from a holder being removed,
                // skip the removal.
                if (this.data != null && position > -1 && position < this.data.size()) {
                    this.data.remove(position);
                    this.updatePathList();
                    notifyItemRemoved(position);
                    // Rebinding from the removed position onward refreshes the items that moved
                    // up.
                    notifyItemRangeChanged(position, this.data.size());
                    // A removal at the limit brings the add slot back, which is an insertion too.
                    if (this.data.size() == this.selectLimit - 1) {
                        // With a limit of 9, removing one of 9 items leaves 8, and the add slot
                        // appears at position 8.
                        notifyItemInserted(this.data.size());
                    }
                }

                // Called whether or not the position was in range.
                if (this.addPicListener != null) {
                    this.addPicListener.onItemRemoved(position);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        private String formatDuration(long duration) {
            // Minutes, then the seconds left over: 125000 ms gives 2 minutes and 125 - 120 = 5
            // seconds, shown as 02:05; minutes are not wrapped into hours.
            return String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
        }

        private List getPathList() {
            return this.pathList == null ? new ArrayList<>() : this.pathList;
        }

        // The slot right after the last item is the "add" button
        private boolean isAddItem(int position) {
            return position == data.size();
        }

        private void onAddClick(View v) {
            if (this.addPicListener != null) {
                this.addPicListener.onAddPicClick();
            }

        }

        private void onItemClick(SelectImageView.SelectAdapter.ImageViewHolder holder, View v) {
            // The position is read at click time, so it stays correct after earlier removals.
            int position = holder.getAdapterPosition();
            itemClickListener.onImageClick(data.get(position), position, data, pathList);
            itemClickListener.onImageItemClick(data.get(position), position, data, pathList);
        }

        private void onRemoveClick(SelectImageView.SelectAdapter.ImageViewHolder holder, View v) {
            removeAt(holder.getAdapterPosition());
        }

        private void setAddPicListener(SelectImageView.OnAddPicClickListener listener) {
            this.addPicListener = listener;
        }

        private void setNewData(List data) {
            this.data = data;
            this.updatePathList();
            notifyDataSetChanged();
        }

        private void setItemListener(ImageClickListener listener) {
            this.itemClickListener = listener;
        }

        private void setSelectLimit(int selectMax) {
            this.selectLimit = selectMax;
        }

        private void updatePathList() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and later a new list replaces pathList, so a list passed earlier to a
                // listener keeps the old paths; below that the same list is cleared and refilled.
                this.pathList = (List)this.data.stream().map(o -> ((SelectableItem) o).getPath()).collect(Collectors.toList());
            } else {
                this.pathList.clear();

                for (Object o : this.data) {
                    SelectableItem item = (SelectableItem) o;
                    this.pathList.add(item.getPath());
                }
            }

        }

        @Override
        public int getItemCount() {
            // With a limit of 9, three items give four slots, 0 to 2 for items and 3 for the add
            // slot; nine items give nine slots and no add slot.
            return this.data.size() < this.selectLimit ? this.data.size() + 1 : this.data.size();
        }

        @Override
        public int getItemViewType(int position) {
            // 1 marks the add slot and 2 an item; both share one layout and holder type.
            return this.isAddItem(position) ? 1 : 2;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            this.bindItem((SelectImageView.SelectAdapter.ImageViewHolder) holder, position);
        }

        public void bindItem(SelectImageView.SelectAdapter.ImageViewHolder holder, int position) {
            if (this.getItemViewType(position) == 1) {
                holder.photoView.setImageResource(R.drawable.rc_add_add);
                holder.photoView.setOnClickListener(this::onAddClick);
                // INVISIBLE hides the remove badge while keeping its space in the layout.
                holder.removeView.setVisibility(View.INVISIBLE);
            } else {
                holder.removeView.setVisibility(View.VISIBLE);
                holder.removeView.setOnClickListener(view -> this.onRemoveClick(holder, view));
                SelectableItem media = (SelectableItem) this.data.get(position);
                // Items with a null or empty path get only the remove badge; image, duration and
                // click handler stay as the recycled holder had them.
                if (media != null && media.getPath() != null) {
                    int length = media.getPath().length();
                    if (length != 0) {
                        // The duration text is set for every item but shown only for videos.
                        holder.durationView.setVisibility(media.isVideo() ? View.VISIBLE : View.GONE);
                        holder.durationView.setText(formatDuration(media.getDuration()));
                        Object path = media.getPath().startsWith("content://") ? Uri.parse(media.getPath()) : media.getPath();
                        Glide.with(holder.itemView.getContext()).load(path)
                                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.photoView);
                        // Set only when a listener already exists at bind time.
                        if (this.itemClickListener != null) {
                            holder.itemView.setOnClickListener(v -> this.onItemClick(holder, v));
                        }

                    }
                }
            }
        }

        @Override
        public SelectImageView.SelectAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent,
                                                                int viewType) {
            // Both view types inflate item_image_grid; bindItem makes the difference between them.
            View view = this.inflater.inflate(R.layout.item_image_grid, parent, false);
            return new SelectImageView.SelectAdapter.ImageViewHolder(view);
        }

        private static class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView photoView;
            ImageView removeView;
            TextView durationView;

            private ImageViewHolder(@NonNull View itemView) {

                super(itemView);
                // Looks up the photo, remove badge and duration views once, for reuse on every
                // bind.
                this.photoView = itemView.findViewById(R.id.photoView);
                this.removeView = itemView.findViewById(R.id.removeView);
                this.durationView = itemView.findViewById(R.id.durationView);
            }
        }

    }
}
