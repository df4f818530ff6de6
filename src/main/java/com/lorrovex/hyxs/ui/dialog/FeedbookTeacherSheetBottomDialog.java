/*
 * Bottom-sheet picker of FaceBackTeacher entries built on BaseSheetBottomDialog. set() hands the
 * list to the base as pending data and registers the listener, which receives the tapped entry.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.FaceBackTeacher;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.interfaces.OnSelectListener;

import java.util.List;

public class FeedbookTeacherSheetBottomDialog extends BaseSheetBottomDialog<FaceBackTeacher> {


    public FeedbookTeacherSheetBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseQuickAdapter<FaceBackTeacher, BaseViewHolder> getAdapter() {
        // Created empty; the base class fills it from setAdapterData once the sheet is shown.
        return new TeacherAdapter(null);
    }

    /**
     * Returns this so the caller can chain show(); data given before show() is cached by the base
     * until the first onShow.
     */
    public FeedbookTeacherSheetBottomDialog set(List<FaceBackTeacher> data, OnSelectListener<FaceBackTeacher> listener){
        setAdapterData(data);
        setOnSelectListener(listener);
        return this;
    }

    @Override
    protected String getTitle() {
        return "请选择需要反馈的教师";
    }

    private static class TeacherAdapter extends BaseQuickAdapter<FaceBackTeacher,BaseViewHolder>{

        public TeacherAdapter(List<FaceBackTeacher> data) {
            super(R.layout.pop_item_tealist,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FaceBackTeacher item) {
            // Binds getA01003 and getA01SCKM to the two text views and loads getJHXKEYA into the
            // image view through GlideHelper with LoadType.CIRCLE.
            helper.setText(R.id.pop_item_tealist_name,item.getA01003())
                    .setText(R.id.pop_item_tealist_km,item.getA01SCKM());
            GlideHelper.loadUser(item.getJHXKEYA(),helper.getView(R.id.pop_item_tealist_img),true,GlideHelper.LoadType.CIRCLE,0);
        }
    }

}
