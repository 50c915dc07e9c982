/*
 * Declares only the view side, with no presenter half, so any page type can implement it for the
 * host pager whatever its presenter is.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

/**
 * Contract of the feed pages that a host pager refreshes and asks about back presses.
 */
public interface DynamicContract {

    interface View {
        /**
         * Reloads the page's data without the pull-down animation.
         */
        void refreshDataWithNoAnimation();

        /**
         * @return true when the page consumed the back press
         */
        boolean backPressed();
    }
}
