// A small stand-in for the youth banner library (an image switcher without a ViewPager), written from this app's calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page per image, one at a time; auto play moves to the next page every delay time
 * with a fade of scroll time. A tap on the shown page reports its index.
 */
public class Banner extends FrameLayout {
    /** setShape shape with rounded corners. */
    private static final int SHAPE_ROUND = 1;

    private final List<Object> mImages = new ArrayList<>();
    private final List<View> mPages = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    private int mScrollTime = 800;
    private boolean mPlaying;
    private int mCurrent;

    /**
     * Pages change only through this timer: they cannot be swiped and a touch does not pause play,
     * while the library lets the user swipe and stops auto play during a touch.
     */
    private final Runnable mNextTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1 && mPlaying) {
                showPage((mCurrent + 1) % mPages.size(), true);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param shape  1 clips the banner to rounded corners, anything else keeps square corners
     * @param radius corner radius in px
     */
    public Banner setShape(int shape, final int radius) {
        if (shape == SHAPE_ROUND) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setScrollTime(int scrollTime) {
        mScrollTime = scrollTime;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    /**
     * This stand-in draws no indicator, whatever the style.
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds the pages from the images and starts auto play when there is more than one.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        removeAllViews();
        mPages.clear();
        mCurrent = 0;
        for (int i = 0; i < mImages.size(); i++) {
            View page = mImageLoader == null ? new View(getContext()) : mImageLoader.createImageView(getContext());
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(i), page);
            }
            final int index = i;
            page.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(index);
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mPages.add(page);
        }
        if (!mPages.isEmpty()) {
            showPage(0, false);
        }
        startAutoPlay();
        return this;
    }

    private void showPage(int index, boolean animate) {
        for (int i = 0; i < mPages.size(); i++) {
            View page = mPages.get(i);
            page.animate().cancel();
            if (i == index) {
                page.setVisibility(VISIBLE);
                if (animate) {
                    page.setAlpha(0f);
                    page.animate().alpha(1f).setDuration(mScrollTime).start();
                } else {
                    page.setAlpha(1f);
                }
            } else {
                page.setVisibility(GONE);
            }
        }
        mCurrent = index;
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mNextTask);
        if (mPages.size() > 1) {
            mPlaying = true;
            mHandler.postDelayed(mNextTask, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mNextTask);
    }
}
