/*
 * Red pill-shaped count label that attaches itself as a sibling of a target view, in the top right
 * corner of the target's parent. It starts hidden and is only shown for a positive count.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red count bubble at the top right of a target view; hidden while the count is 0.
 */
public class BadgeView extends TextView {
    private static final int MAX_COUNT = 99;

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // A radius of 100 px rounds the ends of any badge shorter than 200 px into a pill.
        bg.setCornerRadius(100);
        setBackground(bg);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        // Padding of 4 dp and a minimum width of 16 dp keep a one-digit badge round and let a
        // longer one grow.
        setMinWidth((int) (16 * getResources().getDisplayMetrics().density));
        setVisibility(GONE);
    }

    /**
     * Puts the badge over the target, at the top right of the target's parent FrameLayout.
     */
    public void setTargetView(View target) {
        // A view can have only one parent, so a badge that moves to a new target is removed from
        // the old one first.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target that is not in a layout gets no badge.
        if (parent == null) return;
        parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setBadgeCount(int count) {
        // For example, 5 shows "5", 120 shows "99+", and 0 or less is hidden.
        setText(count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
