/*
 * Shows a list of strings in a RecyclerView with dividers and an optional title, limited to 80% of
 * the screen in each direction. onViewCreated creates the adapter and binds the list, and setItems
 * replaces the adapter's data. Tapping a row dismisses the popup, then reports the row index and
 * its string to the listener. CompactOptionListPopup reuses this logic with a different layout.
 */
package com.lorrovex.hyxs.ui.popup;

import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.R;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class OptionListPopup  extends BasePopupWindow implements OnItemClickListener {

    /**
     * Created in onViewCreated; setItems depends on it existing.
     */
    private OptionAdapter adapter;
    private TextView titleView;
    private RecyclerView recyclerView;
    private OnOptionClickListener listener;

    public OptionListPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_option_list));
        // Width and height are capped at 80% of the ScreenUtils.getAppScreenWidth() and ScreenUtils.getAppScreenHeight() values.
        setMaxWidth((int) (ScreenUtils.getAppScreenWidth()*0.8));
        setMaxHeight((int) (ScreenUtils.getAppScreenHeight()*0.8));
    }
    public OptionListPopup setItems(List<String> items){
        adapter.setNewInstance(items);
        return this;
    }
    public OptionListPopup setItems(String ...items){
        // Arrays.asList wraps the varargs array as a list without copying the elements.
        adapter.setNewInstance(Arrays.asList(items));
        return this;
    }
    public OptionListPopup setOnOptionClickListener(OnOptionClickListener listener){
        this.listener = listener;
        return this;
    }
    public OptionListPopup setTitleText(String title){
        // Both the panel and the title view are made visible here; until this is called they keep
        // whatever visibility the layout gives them.
        findViewById(R.id.title_panel).setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The popup is closed before the callback. position indexes the adapter data, and the cast
        // holds because this adapter only stores Strings.
        dismiss();
        if(listener!=null){
            listener.onOptionClick(position, (String) adapter.getData().get(position));
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.list);
        adapter = new OptionAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a divider of size 1 in the split color between rows.
        recyclerView.addItemDecoration(RecyclerViewDivider.create()
                .color(ContextCompat.getColor(getContext(), R.color.split))
                .size(1)
                .build());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds each string to option_text in item_option; convert delegates to convertText.
     */
    private static class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public OptionAdapter() {
            super(R.layout.item_option, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            convertText(holder, item);
        }

        protected void convertText(BaseViewHolder holder, String item) {
            holder.setText(R.id.option_text, item);
        }


    }

    /**
     * index is the adapter position of the tapped row, and option is the string at that position.
     */
    public interface OnOptionClickListener {
        void onOptionClick(int index, String option);
    }
}
