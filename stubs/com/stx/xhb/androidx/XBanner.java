// Stand-in for XBanner (com.github.xiaohaibin:XBanner, not served): a pager of images, each handed to the app's loader.
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Binds one model to the view of its page. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mPager;
    private final List<Object> mData = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private XBannerAdapter mAdapter;
    private OnItemClickListener mItemClickListener;
    private Transformer mTransformer = Transformer.Default;
    private boolean mAutoPlaying;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (!mAutoPlaying) return;
            if (mData.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mData.size());
            }
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object model = mData.get(position);
                view.setOnClickListener(v -> {
                    if (mItemClickListener != null) mItemClickListener.onItemClick(XBanner.this, model, v, position);
                });
                container.addView(view);
                if (mAdapter != null) mAdapter.loadBanner(XBanner.this, model, view, position);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        if (mPager.getAdapter() != null) mPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setBannerData(List<?> models) {
        mData.clear();
        if (models != null) mData.addAll(models);
        mPager.getAdapter().notifyDataSetChanged();
    }

    public void setPageTransformer(Transformer transformer) {
        // Only stored and never applied to the pager, so pages always change with the pager's
        // default slide; the library sets the chosen effect on its pager.
        mTransformer = transformer;
    }

    public void startAutoPlay() {
        mAutoPlaying = true;
        mHandler.removeCallbacks(mAutoPlay);
        mHandler.postDelayed(mAutoPlay, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        mHandler.removeCallbacks(mAutoPlay);
    }
}
