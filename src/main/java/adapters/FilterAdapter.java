/*
 * Feeds a grid with one centered TextView per Contents entry, showing its text, and marks one cell
 * through the view's selected state. setSelectedPosition moves that mark and redraws every cell.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.lorrovex.hyxs.databean.Contents;
import java.util.List;

/**
 * Grid adapter of the drop-down filter panels: one text cell per entry, the selected one marked.
 * Written from its caller (FunTongBuKeTangMain).
 */
public class FilterAdapter extends BaseAdapter {
    private final Context context;
    private final List<Contents> list;
    /**
     * Starts at 0, so the first cell shows as selected before any call.
     */
    private int selectedPosition = 0;

    public FilterAdapter(Context context, List<Contents> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Contents getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is a TextView; otherwise a new one is built.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(getItem(position).getContents());
        textView.setSelected(position == selectedPosition);
        return textView;
    }
}
