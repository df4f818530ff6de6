/*
 * Daily practice screen with two tabs over two list fragments. Both fragments are added to the
 * container at once with the first shown, and each tab click hands its view id to selectTab, which
 * shows the matching fragment and restyles both tabs.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

public class FunMeiRiYiLianMain extends BaseActivity implements View.OnClickListener {

    private final int tab1 = R.id.tab_one;
    private final int tab2 = R.id.tab_two;

    private TextView tabOne;
    private TextView tabTwo;

    /**
     * Index 0 belongs to tab_one and index 1 to tab_two; selectTab relies on this order.
     */
    private final Fragment[] fragments = new Fragment[2];

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("每日一练");
        tabOne = findViewById(tab1);
        tabTwo = findViewById(tab2);
        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        setupFragments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_meirimeilian_main;
    }

    private void setupFragments() {
        fragments[0] = MeiRiYiLianListFragment.newInstance();
        fragments[1] = PagingMeiRiYiLianListFragment.newInstance();
        FragmentUtils.add(getSupportFragmentManager(),
                fragments,
                R.id.fragment_layout,
                0);
        // Makes sure only the first list is visible when the screen opens.
        FragmentUtils.showHide(fragments[0], fragments);
    }

    /**
     * Takes a view id, not a position. Each switch sets one tab, so the chosen tab gets white text
     * and its active background while the other gets accent text and its normal background; for
     * tab_two the first switch hits default and the second shows fragments[1].
     */
    private void selectTab(int index) {
        switch (index) {
            case R.id.tab_one:
                FragmentUtils.showHide(fragments[0], fragments);
                tabOne.setTextColor(getResources().getColor(android.R.color.white));
                tabOne.setBackgroundResource(R.drawable.select_fun_keshangsheng_tab_left);
                break;
            default:
                tabOne.setTextColor(getResources().getColor(R.color.ts_colorAccent));
                tabOne.setBackgroundResource(R.drawable.select_fun_keshangsheng_tab_left_normal);
                break;
        }
        switch (index) {
            case R.id.tab_two:
                FragmentUtils.showHide(fragments[1], fragments);
                tabTwo.setTextColor(getResources().getColor(android.R.color.white));
                tabTwo.setBackgroundResource(R.drawable.select_fun_active_accent);
                break;
            default:
                tabTwo.setTextColor(getResources().getColor(R.color.ts_colorAccent));
                tabTwo.setBackgroundResource(R.drawable.select_fun_active_accent_normal);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_one:
                selectTab(R.id.tab_one);
                break;
            case R.id.tab_two:
                selectTab(R.id.tab_two);
                break;
            default:
                break;
        }
    }
}
