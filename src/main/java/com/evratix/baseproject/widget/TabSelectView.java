/*
 * Tab toolbar that builds one TextView per title in a row, can scroll sideways, and follows a
 * ViewPager. A tap on a tab moves the pager to that page, and a page change calls refresh, which
 * restyles every tab, gives the selected one an Underline background and scrolls it into view. The
 * style setters only change fields and restyle through refresh. setTabSpacing and setAdjustMode
 * change how tabs are built, so they rebuild the whole row from a copy of mTitles.
 */
package com.evratix.baseproject.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evratix.common.R;
import com.evratix.common.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab toolbar: a back arrow on the left, the tabs (TextViews in rl_indicator_container) with a line
 * under the selected one, and a right text. A tap on a tab shows its page; the selected tab has the
 * selected colour and size.
 */
public class TabSelectView extends FrameLayout {
    public interface OnRightClickListener {
        void onClick();
    }

    private final TextView mLeft;
    private final TextView mRight;
    private final View mDivider;
    private final LinearLayout mTabs;
    private final HorizontalScrollView mScroll;
    private ViewPager mViewPager;
    private final List<String> mTitles = new ArrayList<>();
    private int mNormalColor;
    private int mSelectedColor;
    private int mNormalSize;
    private int mSelectedSize;
    private int mTabSpacing;
    private int mLineHeight;
    /**
     * Used by Underline: false means the line is mIndicatorWidth px wide, whatever mIndicatorMode
     * says.
     */
    private boolean mIndicatorMatchWidth = true;
    private int mIndicatorWidth;
    /**
     * 1: the line spans the tab's text; any other value: it spans the whole tab.
     */
    private int mIndicatorMode;
    private boolean mAdjustMode = true;

    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tabselect, this, true);
        mLeft = findViewById(R.id.tv_tabselect_left);
        mRight = findViewById(R.id.tv_tabselect_right);
        mDivider = findViewById(R.id.v_tabselect_divider);
        mTabs = findViewById(R.id.ll_tabselect_tabs);
        mScroll = findViewById(R.id.hsv_tabselect);
        mNormalColor = ContextCompat.getColor(context, R.color.colorW2);
        mSelectedColor = ContextCompat.getColor(context, R.color.themeColor);
        mNormalSize = getResources().getDimensionPixelSize(R.dimen.size_content_assist);
        mSelectedSize = getResources().getDimensionPixelSize(R.dimen.size_content);
        mTabSpacing = getResources().getDimensionPixelOffset(R.dimen.spacing_mid);
        mLineHeight = ConvertUtils.dp2px(context, 2);
        mLeft.setOnClickListener(v -> {
            // The arrow finishes the activity only when the view sits directly in an Activity
            // context.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * 0 hides the left arrow; another drawable resource replaces it.
     */
    public void setLeftImg(int resId) {
        mLeft.setVisibility(resId == 0 ? GONE : VISIBLE);
        if (resId != 0) {
            mLeft.setText("");
            mLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    /**
     * @param owner the page the listener belongs to
     */
    public void setRightClickListener(Object owner, OnRightClickListener listener) {
        mRight.setOnClickListener(v -> listener.onClick());
        mRight.setVisibility(VISIBLE);
    }

    public TextView getRightTextView() {
        return mRight;
    }

    /**
     * @param integerRes integer resource: the line's height in dp (0: no line)
     */
    public void setDefaultTabLinehegiht(int integerRes) {
        // For example, an integer resource of 3 gives a 3 dp line; 0 removes the line, because
        // refresh then sets no Underline.
        mLineHeight = ConvertUtils.dp2px(getContext(), getResources().getInteger(integerRes));
        refresh();
    }

    public void setTabNormalColorResource(int colorRes) {
        mNormalColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public void setTabSelectedColorResource(int colorRes) {
        mSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    /**
     * Text sizes from dimen resources.
     */
    public void setTabTextSize(int normalDimenRes, int selectedDimenRes) {
        mNormalSize = getResources().getDimensionPixelSize(normalDimenRes);
        mSelectedSize = getResources().getDimensionPixelSize(selectedDimenRes);
        refresh();
    }

    /**
     * Horizontal padding of each tab, px.
     */
    public void setTabSpacing(int px) {
        mTabSpacing = px;
        // Padding is applied only when tabs are built, so the row is rebuilt from a copy of the
        // current titles.
        notifyDataSetChanged(new ArrayList<>(mTitles));
    }

    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * @param match true: the line is as wide as the mode says; false: the line is width px wide
     */
    public void setIndicatorMatchWidth(boolean match, int width) {
        mIndicatorMatchWidth = match;
        mIndicatorWidth = width;
        refresh();
    }

    /**
     * 0: the line spans the tab; 1: the line spans the tab's text.
     */
    public void setIndicatorMode(int mode) {
        mIndicatorMode = mode;
        refresh();
    }

    /**
     * true: the tabs share the width; false: each tab is as wide as its text and the row scrolls.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        notifyDataSetChanged(new ArrayList<>(mTitles));
    }

    public void initTabView(ViewPager viewPager, List<String> titles) {
        mViewPager = viewPager;
        // Each call to initTabView adds another listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        notifyDataSetChanged(titles);
    }

    public void notifyDataSetChanged(List<String> titles) {
        // The copy is taken before clearing, so passing mTitles itself does not end with an empty
        // row.
        List<String> copy = new ArrayList<>(titles);
        mTitles.clear();
        mTitles.addAll(copy);
        mTabs.removeAllViews();
        ViewGroup.LayoutParams rowParams = mTabs.getLayoutParams();
        // MATCH_PARENT makes the row as wide as the scroll view, so weighted tabs share that
        // width; WRAP_CONTENT lets the row grow past it and scroll.
        rowParams.width = mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        mTabs.setLayoutParams(rowParams);
        for (int i = 0; i < mTitles.size(); i++) {
            // Each click handler captures its own final index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabSpacing, 0, mTabSpacing, 0);
            tab.setOnClickListener(v -> {
                if (mViewPager != null) mViewPager.setCurrentItem(position);
            });
            mTabs.addView(tab, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        refresh();
    }

    private void refresh() {
        // Before a pager is set, the first tab counts as selected.
        int selected = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(i == selected ? mSelectedColor : mNormalColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == selected ? mSelectedSize : mNormalSize);
            // The old background is replaced on every pass, so only the selected tab keeps a line.
            tab.setBackground(i == selected && mLineHeight > 0 ? new Underline(tab) : null);
        }
        // This is posted because tab positions are only known after the rebuilt row has been laid
        // out.
        mTabs.post(() -> {
            if (selected < mTabs.getChildCount()) {
                // The selected tab is kept about a third of the way in from the left. For example,
                // a tab at 600 px in a 900 px scroll view scrolls to 300, and a tab near the start
                // scrolls to 0.
                mScroll.smoothScrollTo(Math.max(0, mTabs.getChildAt(selected).getLeft() - mScroll.getWidth() / 3), 0);
            }
        });
    }

    /**
     * The line under the chosen tab, drawn at the tab's size of the moment, so it follows every
     * layout and takes no part in measuring.
     */
    private final class Underline extends ColorDrawable {
        private final TextView mTab;

        Underline(TextView tab) {
            // The colour is fixed when the drawable is made; refresh makes a new one, so colour
            // changes still reach the line.
            super(mSelectedColor);
            mTab = tab;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            int width = !mIndicatorMatchWidth ? mIndicatorWidth
                    : mIndicatorMode == 1 ? (int) mTab.getPaint().measureText(mTab.getText().toString()) : bounds.width();
            canvas.save();
            // (width + 1) / 2 rounds the right half up, so the clip is exactly width px wide. For
            // example, width 101 on centre 50 clips from 0 to 101.
            canvas.clipRect(bounds.centerX() - width / 2, bounds.bottom - mLineHeight, bounds.centerX() + (width + 1) / 2, bounds.bottom);
            super.draw(canvas);
            canvas.restore();
        }
    }
}
