/*
 * AppBarLayout.Behavior whose only addition is an empty stopRefreshing. The (Context,
 * AttributeSet) constructor is the one Android calls when a behavior is named in a layout, so
 * removing it would break inflation.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour of the find-tech page (set from its layout).
 */
public class KownDetailBehavior extends AppBarLayout.Behavior {

    public KownDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends a pull-to-refresh on the bar; this app's bar starts none, so there is nothing to end.
     */
    public void stopRefreshing() {
    }
}
