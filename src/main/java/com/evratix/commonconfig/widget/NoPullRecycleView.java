/*
 * Applies both settings in its only constructor, the one layout inflation uses; code that creates
 * the view directly must go through it too, passing attrs that may be null.
 */
package com.evratix.commonconfig.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that neither over-scrolls nor takes part in nested scrolling, so a short grid
 * inside a scrolling parent (e.g. a drawer) is not pulled on its own.
 */
public class NoPullRecycleView extends RecyclerView {
    public NoPullRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(false);
    }
}
