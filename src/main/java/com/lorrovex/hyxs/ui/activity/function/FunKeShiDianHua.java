/*
 * Builds a screen with two inflated cards that act as tab buttons above a content area holding two
 * fragments. initView sizes the cards and their container from the screen width, pins card 1 to
 * the left and card 2 to the right, adds both fragments and shows the first. A tab click
 * highlights its card, resets the other card's background, re-adds both cards, shakes the chosen
 * card's icon and shows the matching fragment. Activity results are forwarded to each attached
 * fragment.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.bases.BaseActivity;
import com.lorrovex.app.ui.fragment.ChatRecentFragment;
import com.lorrovex.app.ui.fragment.VideophoneListFragment;

import java.util.ArrayList;
import java.util.List;

public class FunKeShiDianHua extends BaseActivity {

    private RelativeLayout m_layout_card_container;
    private View m_cardview_1, m_cardview_2;
    private RelativeLayout m_card_layout_1, m_card_layout_2;
    private RelativeLayout.LayoutParams layoutParamsLeft;
    private RelativeLayout.LayoutParams layoutParamsRight;
    private ImageView m_card_image_1, m_card_image_2, m_card_icons_1, m_card_icons_2;
    private TextView m_card_label_1, m_card_label_2;
    /**
     * The two fragments in tab order; index 0 belongs to card 1 and index 1 to card 2, matching
     * the indexes passed to showHide.
     */
    private List m_fragments;

    private void onFirstTabClick(View v) {
        m_card_layout_2.setBackgroundResource(R.drawable.protrol_bg);
        m_card_layout_1.setBackgroundResource(R.color.videophone_menu_highlight);
        // The cards overlap, and a RelativeLayout draws later children over earlier ones.
        // Re-adding in this order therefore puts card 2 above the overlapping strip after this
        // click.
        m_layout_card_container.removeAllViews();
        m_layout_card_container.addView(m_cardview_1, layoutParamsLeft);
        m_layout_card_container.addView(m_cardview_2, layoutParamsRight);
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_icon);
        m_card_icons_1.startAnimation(shakeAnimation);

        // Shows fragment 0 and hides the other fragment in the list.
        FragmentUtils.showHide(0, m_fragments);
    }

    private void onSecondTabClick(View v) {
        m_card_layout_1.setBackgroundResource(R.drawable.protrol_bg);
        m_card_layout_2.setBackgroundResource(R.color.videophone_menu_highlight);
        // Same reset as the first tab, but in reverse order, so card 1 is drawn above the overlap
        // after this click.
        m_layout_card_container.removeAllViews();
        m_layout_card_container.addView(m_cardview_2, layoutParamsRight);
        m_layout_card_container.addView(m_cardview_1, layoutParamsLeft);
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_icon);
        m_card_icons_2.startAnimation(shakeAnimation);

        FragmentUtils.showHide(1, m_fragments);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle("可视电话");
        m_layout_card_container = (RelativeLayout) this.findViewById(R.id.id_layout_card_container);

        m_cardview_1 = LayoutInflater.from(getContext()).inflate(R.layout.video_phone_menu_item, null);
        m_cardview_2 = LayoutInflater.from(getContext()).inflate(R.layout.video_phone_menu_item, null);
        m_card_layout_1 = (RelativeLayout) m_cardview_1.findViewById(R.id.id_layout_menu_item);
        m_card_layout_2 = (RelativeLayout) m_cardview_2.findViewById(R.id.id_layout_menu_item);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) m_card_layout_1.getLayoutParams();
        // Each card is 0.4 × ScreenUtils.getScreenWidth() plus 20 pixels wide. Two cards therefore need 0.8 × ScreenUtils.getScreenWidth() +
        // 40, which is 40 more than the container width set below. They overlap by 40 pixels when
        // anchored to opposite sides. For example, with ScreenUtils.getScreenWidth() = 1000, each card is 420 wide in
        // an 800-wide container.
        lp1.width = (int) (ScreenUtils.getScreenWidth() * 0.4) + 20;
        // Height is 0.3 × screen width; on a 1000-pixel-wide screen that is 300, giving a 420 by
        // 300 card.
        lp1.height = (int) (ScreenUtils.getScreenWidth() * 0.3);
        m_card_layout_1.setLayoutParams(lp1);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) m_card_layout_2.getLayoutParams();
        lp2.width = (int) (ScreenUtils.getScreenWidth() * 0.4) + 20;
        lp2.height = (int) (ScreenUtils.getScreenWidth() * 0.3);
        m_card_layout_2.setLayoutParams(lp2);

        LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) m_layout_card_container.getLayoutParams();
        clp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        m_layout_card_container.setLayoutParams(clp);

        m_card_image_1 = (ImageView) m_cardview_1.findViewById(R.id.id_image_menu_item);
        m_card_image_2 = (ImageView) m_cardview_2.findViewById(R.id.id_image_menu_item);

        m_card_icons_1 = (ImageView) m_cardview_1.findViewById(R.id.id_image_menu_icon);
        m_card_icons_2 = (ImageView) m_cardview_2.findViewById(R.id.id_image_menu_icon);

        m_card_label_1 = (TextView) m_cardview_1.findViewById(R.id.id_textview_menu_label);
        m_card_label_2 = (TextView) m_cardview_2.findViewById(R.id.id_textview_menu_label);

        m_card_image_2.setImageResource(R.drawable.menu_defaultimage_file_manage);
        m_card_image_1.setImageResource(R.drawable.menu_defaultimage_chat);
        m_card_icons_1.setImageResource(R.drawable.menu_defaulticon_chat);
        m_card_icons_2.setImageResource(R.drawable.menu_defaulticon_file_manage);

        m_card_label_1.setText("会话");
        m_card_label_2.setText("联系人");

        // Card 1 starts highlighted because the first fragment is the one shown below.
        m_card_layout_1.setBackgroundResource(R.color.videophone_menu_highlight);
        // These two params objects are kept in fields because both click handlers reuse them to
        // re-anchor the cards to the right and left edges.
        layoutParamsRight = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsLeft = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        m_layout_card_container.addView(m_cardview_1, layoutParamsLeft);
        m_layout_card_container.addView(m_cardview_2, layoutParamsRight);

        // Adds both fragments into the id_content container; showHide then makes only the first
        // one visible.
        m_fragments = new ArrayList(2);
        m_fragments.add(ChatRecentFragment.newInstance());
        m_fragments.add(VideophoneListFragment.newInstance());
        FragmentUtils.add(getSupportFragmentManager(), m_fragments, R.id.id_content, -1);

        FragmentUtils.showHide(0, m_fragments);

        m_cardview_1.setOnClickListener(l -> onFirstTabClick(l));
        m_cardview_2.setOnClickListener(l -> onSecondTabClick(l));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_keshi_dianhua;
    }

    /**
     * Results that reach the activity are passed on so that the fragments' own result handling
     * runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Fragments that are null or no longer attached are skipped; the cast is needed because
        // m_fragments is declared without a type argument.
        for (Fragment fragment : (List<Fragment>) m_fragments) {
            if (fragment != null && fragment.isAdded())
                fragment.onActivityResult(requestCode, resultCode, data);
        }

    }
}
