/*
 * Shows a single JiaoShi record that arrives in the 'ec_data' extra. shouldInit reads the record,
 * initView uses it for the title while finding the views, and initData loads the rounded avatar
 * and fills the text fields. Both initView and initData dereference mData, so the extra must be
 * read in shouldInit before either runs.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.JiaoShi;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

public class FunJiaoShiFenCai extends BaseActivity {

    private JiaoShi mData;
    private ImageView m_avatar;
    private TextView m_textview_name, m_textview_school, m_textview_zhiwei, m_textview_major, m_textview_intro;

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    protected boolean shouldInit() {
        // Read here rather than in initView because the title set in initView already needs the
        // record.
        mData = (JiaoShi) getIntent().getParcelableExtra("ec_data");
        return super.shouldInit();
    }

    @Override
    protected void initData() {
        // 加载老师图片
        GlideHelper.loadAvatar(mData.getJHXKEYA(), this.m_avatar, true, GlideHelper.TransformType.ROUNDED, 12);

        m_textview_name.setText(mData.getA01003());
        m_textview_zhiwei.setText("职位：" + mData.getA01009());
        m_textview_school.setText("毕业院校：" + mData.getA01BYYX());
        m_textview_major.setText("擅长科目：" + mData.getA01SCKM());
        // Indents the intro by eight spaces and replaces each <br/> and each <br> with a newline
        // plus the same indent. For example, "a<br>b" becomes "        a", a newline, then "
        // b". The two replacements do not interfere with each other.
        m_textview_intro.setText("        " + mData.getA01FCJS().replace("<br/>", "\n        ").replace("<br>", "\n        "));
    }

    @Override
    protected void initView() {
        setTitle(mData.getA01003());
        m_avatar = (ImageView) this.findViewById(R.id.id_avatar);
        m_textview_name = (TextView) this.findViewById(R.id.id_textview_name);
        m_textview_zhiwei = (TextView) this.findViewById(R.id.id_textview_zhiwei);
        m_textview_school = (TextView) this.findViewById(R.id.id_textview_school);
        m_textview_major = (TextView) this.findViewById(R.id.id_textview_major);
        m_textview_intro = (TextView) this.findViewById(R.id.id_textview_intro);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_jiaoshi_fencai;
    }
}
