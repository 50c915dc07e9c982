/*
 * Vertical LinearLayout that puts a header above its one inflated child and a footer below it. It
 * watches touches to turn a downward pull into a refresh request. The host drives the header and
 * footer through setRefreshing, setLoadingMore and setNoMore. canPull reads those flags, so no
 * pull can start a refresh while either indicator is on.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.common.R;

/**
 * Holds one scrolling child (the list) between a header ("refreshing") and a footer ("loading" /
 * "no more"). Pulling down while the child is at its top asks for a refresh.
 */
public class RefreshLayout extends LinearLayout {
    public interface OnRefreshListener {
        void onRefresh(RefreshLayout refreshLayout);
    }

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mPullDistance;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mEnableRefresh = true;
    private float mDownY;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeader = tip(context);
        mHeader.setText(R.string.base_refreshing);
        mFooter = tip(context);
        // For example, a touch slop of 8 px gives a pull distance of 32 px: touches are taken over
        // after 16 px and refresh after 32 px.
        mPullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    private static TextView tip(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setVisibility(GONE);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        if (content != null) {
            // A height of 0 with weight 1 lets the content fill whatever the header and footer
            // leave.
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // Inserting the header at index 0 moves the content to index 1, which is where canPull
        // looks for it.
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mHeader.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setLoadingMore(boolean loadingMore) {
        mLoadingMore = loadingMore;
        // The footer is shared, so its text is set back to "loading" on every call.
        mFooter.setText(R.string.base_loading_more);
        mFooter.setVisibility(loadingMore ? VISIBLE : GONE);
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * Shows (or hides) the "no more" footer.
     */
    public void setNoMore(boolean noMore) {
        // While a load-more is running, the footer keeps showing "loading".
        if (mLoadingMore) return;
        mFooter.setText(R.string.base_no_more);
        mFooter.setVisibility(noMore ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        // Moves are taken from the child only when pulling down from the child's top, after half
        // the pull distance.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull()
                && ev.getY() - mDownY > mPullDistance / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The refresh fires on release only when the finger has ended a full pull distance below
        // where it went down.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && canPull() && ev.getY() - mDownY > mPullDistance
                && mListener != null) {
            mListener.onRefresh(this);
        }
        // Returning true keeps all later events of a gesture coming here once it has been taken
        // over.
        return true;
    }

    private boolean canPull() {
        // The content cannot scroll up when it is already at its top, which is when a pull is
        // allowed.
        View content = getChildAt(1);
        return mEnableRefresh && !mRefreshing && !mLoadingMore && content != null
                && !content.canScrollVertically(-1);
    }
}
