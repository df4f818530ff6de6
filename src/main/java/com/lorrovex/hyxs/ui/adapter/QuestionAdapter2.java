/*
 * Binds question entries to the item_list_question row layout, filling title, content, an author
 * line and a time stamp, then loading a circular avatar. Implementing LoadMoreModule gives the
 * adapter the list library's load-more support for paged lists.
 */
package com.lorrovex.hyxs.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.DaYi;
import com.lorrovex.hyxs.helper.GlideHelper;

import java.util.List;

public class QuestionAdapter2 extends BaseQuickAdapter<DaYi, BaseViewHolder> implements LoadMoreModule {

    private final Context context;

    public QuestionAdapter2(Context context, @Nullable List<DaYi> data) {
        super(R.layout.item_list_question, data);
        this.context = context;
    }

    protected void bindQuestion(BaseViewHolder holder, DaYi question) {
        // The author line joins the enterprise name and the student name with a single space
        // between them.
        holder.setText(R.id.id_title, question.getQuestionTitle())
                .setText(R.id.id_content, question.getQuestionContent())
                .setText(R.id.id_author, question.getEnterpriseName() + " " + question.getQuestionStuName())
                .setText(R.id.id_time, question.getQuestionTime());
        // The avatar is fetched by the question's student key and cropped to a circle.
        GlideHelper.loadAvatar(question.getQuestionStuKey(), holder.getView(R.id.id_avatar), true, GlideHelper.TransformType.CIRCLE, 0);
    }

    @Override
    protected void convert(BaseViewHolder holder, DaYi daYi) {
        bindQuestion(holder, daYi);
    }
}
