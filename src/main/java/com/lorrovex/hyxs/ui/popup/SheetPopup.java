/*
 * Shows a titled list of strings in a RecyclerView inside a popup. Tapping a row closes the popup
 * and then reports the row's position and text to an optional listener. Callers chain setTitle,
 * setData and setOnSelectSheetListener before showing it.
 */
package com.lorrovex.hyxs.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SheetPopup extends BasePopupWindow implements OnItemClickListener {

    private TextView tvTitle;
    private RecyclerView rvSheet;
    private SheetAdapter sheetAdapter;
    private OnSelectSheetListener onSelectSheetListener;

    public SheetPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_sheet));
        // Both dimensions are capped at 80% of the app screen size rather than fixed, so short
        // lists keep a compact popup.
        setMaxWidth((int) (ScreenUtils.getAppScreenWidth() * 0.8));
        setMaxHeight((int) (ScreenUtils.getAppScreenHeight() * 0.8));
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        tvTitle = findViewById(R.id.tv_title);
        rvSheet = findViewById(R.id.rv_sheet);
        sheetAdapter = new SheetAdapter();
        sheetAdapter.setOnItemClickListener(this);
        rvSheet.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 1-unit-high divider between rows, drawn in the x_hui_e color.
        rvSheet.addItemDecoration(RecyclerViewDivider.builder()
                .color(ContextCompat.getColor(getContext(), R.color.x_hui_e))
                .height(1).build());
        rvSheet.setAdapter(sheetAdapter);
    }

    /**
     * Makes both the title and the view with id tv_line visible, so the title and that line are
     * shown together.
     */
    @NonNull
    public SheetPopup setTitle(String title) {
        findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        return this;
    }

    @NonNull
    public SheetPopup setData(List<String> sheetData) {
        sheetAdapter.setNewInstance(sheetData);
        return this;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the varargs array, so the adapter cannot add
     * or remove items from data set this way.
     */
    @NonNull
    public SheetPopup setData(String... sheetData) {
        sheetAdapter.setNewInstance(Arrays.asList(sheetData));
        return this;
    }

    @NonNull
    public SheetPopup setOnSelectSheetListener(OnSelectSheetListener onSelectSheetListener) {
        this.onSelectSheetListener = onSelectSheetListener;
        return this;
    }

    /**
     * The popup is dismissed before the callback so the listener can open another popup. The item
     * text is read from the adapter's current data at the tapped position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.dismiss();
        if (this.onSelectSheetListener != null) {
            this.onSelectSheetListener.onSelectSheet(position, (String) adapter.getData().get(position));
        }
    }

    private static class SheetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SheetAdapter() {
            // Starts with no data; rows appear only after setData.
            super(R.layout.item_text, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.text_txt, item);
        }
    }

    public interface OnSelectSheetListener {
        void onSelectSheet(int position, String item);
    }
}
