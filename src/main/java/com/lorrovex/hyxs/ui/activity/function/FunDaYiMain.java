/*
 * Home of the answer section, with two tabs that share one container. initView binds the tabs and
 * the add button and calls initFragments, which adds a list fragment and a key-question fragment
 * with the first one shown. switchTab shows the chosen fragment and restyles both tab labels. The
 * add button starts FunDaYiAdd for a result, and a RESULT_OK return switches to the second tab;
 * every activity result is also forwarded to both fragments.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.bar.TitleBar;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

//答疑主页面
@SuppressLint("NonConstantResourceId")
public class FunDaYiMain extends BaseActivity implements View.OnClickListener {
    /**
     * Index 0 holds the DaYiListFragment tab and index 1 the KeyQuestionListFragment tab;
     * switchTab and onActivityResult rely on this order.
     */
    private final Fragment[] fragments = new Fragment[2];
    private TextView tab1View;
    private TextView tab2View;
    private FloatingActionButton addButton;

    private final int tab1Id = R.id.activity_fun_da_yi_main_tab1;
    private final int tab2Id = R.id.activity_fun_da_yi_main_tab2;
    private final int addId = R.id.activity_fun_da_yi_main_openAdd;

    private void initFragments() {
        fragments[0] = DaYiListFragment.newInstance();
        fragments[1] = KeyQuestionListFragment.newInstance();

        // The last argument is the index shown after adding, so the first tab's fragment is
        // visible at the start.
        FragmentUtils.add(getSupportFragmentManager(), fragments,
                R.id.activity_fun_da_yi_main_container, 0);
        getSupportFragmentManager().popBackStack();
    }

    private void switchTab(int tab) {
        // Each tab is checked on its own: the matching tab shows its fragment and takes the white,
        // selected style, and the other tab gets the unselected style; an id that matches neither
        // tab only restyles both as unselected.
        if (tab == tab1Id) {
            FragmentUtils.showHide(fragments[0], fragments);
            tab1View.setBackgroundResource(R.drawable.bg_left_select);
            tab1View.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        } else {
            tab1View.setBackgroundResource(R.drawable.bg_left_setting);
            tab1View.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_title));
        }
        if (tab == tab2Id) {
            FragmentUtils.showHide(fragments[1], fragments);
            tab2View.setBackgroundResource(R.drawable.bg_right_select);
            tab2View.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        } else {
            tab2View.setBackgroundResource(R.drawable.bg_right_setting);
            tab2View.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_title));
        }
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle(getFunction3().getModuleTitle());
        getTitleBar().setRightIcon(R.drawable.search);

        tab1View = findViewById(tab1Id);
        tab2View = findViewById(tab2Id);
        addButton = findViewById(addId);

        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
        addButton.setOnClickListener(this);

        initFragments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_da_yi_main;
    }

    //打开添加提问页面或切换 Tab
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case addId:
                // 1105 is the request code that onActivityResult checks.
                startActivityForResult(new Intent(this, FunDaYiAdd.class), 1105);
                break;

            case tab1Id:
                switchTab(tab1Id);
                break;

            case tab2Id:
                switchTab(tab2Id);
                break;
        }
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        // The title bar's right icon, set to a search image in initView, opens FunDaYiSousuo.
        startActivity(new Intent(getActivity(), FunDaYiSousuo.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1105) {
            // 如果提问成功，就跳到 keyQuestionFragment 列表页
            switchTab(tab2Id);
        }
        // Results are forwarded to both fragments for every request code, not only for 1105.
        if (fragments[0] != null) fragments[0].onActivityResult(requestCode, resultCode, data);
        if (fragments[1] != null) fragments[1].onActivityResult(requestCode, resultCode, data);
    }
}
