/*
 * Adds no behaviour to AppBarLayout.Behavior: it has no overrides and no field that holds a
 * listener. It only declares the onRefreshChangeListener callback type, which pages implement to
 * refresh, recolour their toolbar with the supplied colour ints, and end refreshing.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour of the home pages; its listener is the page that refreshes and tints its
 * toolbar as the bar collapses.
 */
public class MainBehavior extends AppBarLayout.Behavior {

    public interface onRefreshChangeListener {
        /**
         * The bar was pulled down far enough to refresh.
         */
        void doRefresh();

        /**
         * The bar collapsed by fraction (0 expanded .. 1 collapsed), with the colours to use.
         */
        void alphaChange(float fraction, int titleTextColor, int titleIconColor, int toolBarColor);

        /**
         * The refresh has ended.
         */
        void stopRefresh();
    }
}
