package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour that enters a refreshing state when the content is pulled down past the
 * expanded bar; stopRefreshing() ends it.
 */
public class KownDetailBehavior extends AppBarLayout.Behavior {
    private boolean mRefreshing;

    public KownDetailBehavior() {
    }

    public KownDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type, consumed);
        // A downward pull that nothing consumed means the list is at its top and the bar is open.
        if (dyUnconsumed < 0 && getTopAndBottomOffset() == 0) {
            mRefreshing = true;
        }
    }

    public void stopRefreshing() {
        mRefreshing = false;
    }
}
