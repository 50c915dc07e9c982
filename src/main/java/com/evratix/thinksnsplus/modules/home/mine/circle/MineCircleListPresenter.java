/*
 * Gets its view and circle repository through the constructor. requestNetData reads the user and
 * the all-or-followed choice from the view and fetches one page. It hands the rows or the error
 * back to the view with the same load-more flag. Cache loading always yields an empty list, and
 * nothing is stored locally.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.CircleRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Pages a user's circles (all of them, or the followed ones) by offset and sends follow changes
 * to the server.
 */
public class MineCircleListPresenter extends AppBasePresenter<MineCircleListContract.View>
        implements MineCircleListContract.Presenter {

    private final CircleRepository mCircleRepository;

    @Inject
    public MineCircleListPresenter(MineCircleListContract.View rootView, CircleRepository circleRepository) {
        super(rootView);
        mCircleRepository = circleRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is ignored; with 20 rows shown, load more asks from offset 20, while a refresh
        // asks from 0.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        long userId = mRootView.getBelongUserId();
        // Both endpoints take the same user, offset and page size.
        Observable<List<CircleListBean>> circles = mRootView.isLookAll()
                ? mCircleRepository.getUserCircles(userId, offset, TSListFragment.DEFAULT_PAGE_SIZE)
                : mCircleRepository.getFollowedCircles(userId, offset, TSListFragment.DEFAULT_PAGE_SIZE);
        addSubscribe(circles.subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
            @Override
            protected void onSuccess(List<CircleListBean> data) {
                mRootView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                // The server's message and code are dropped; the view gets null in place of a
                // throwable.
                mRootView.onResponseError(null, isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    @Override
    public void cancelOrFollowCircle(long circleId, boolean currentlyFollowed) {
        // The view has already changed the row; the server is told the same.
        Observable<Object> request = currentlyFollowed
                ? mCircleRepository.unfollowCircle(circleId)
                : mCircleRepository.followCircle(circleId);
        // Neither failure path is overridden here, so this class never restores the row when the
        // request fails.
        addSubscribe(request.subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
            }
        }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Circles are not stored locally.
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<CircleListBean> data, boolean isLoadMore) {
        // Always false: nothing is written.
        return false;
    }
}
