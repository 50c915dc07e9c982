/*
 * Pairs a circle-list view, which tells whose circles to load and which set, with a presenter that
 * loads pages and sends follow changes.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

public interface MineCircleListContract {

    interface View extends ITSListView<CircleListBean, Presenter> {
        /**
         * @return the user whose circles are listed
         */
        long getBelongUserId();

        /**
         * @return true for all circles of that user, false for the circles that user follows
         */
        boolean isLookAll();
    }

    /**
     * MineCircleListPresenter implements this, loading by offset and switching endpoint on
     * isLookAll.
     */
    interface Presenter extends ITSListPresenter<CircleListBean> {
        /**
         * @param circleId         the circle
         * @param currentlyFollowed true sends unfollow, false sends follow
         */
        void cancelOrFollowCircle(long circleId, boolean currentlyFollowed);
    }
}
