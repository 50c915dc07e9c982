/*
 * Builds its order repository itself from the application's service manager. requestNetData asks
 * the repository for one page of the view's order kind. It passes the rows or the error to the
 * view with the same load-more flag. The cache path always answers with an empty list, and nothing
 * is written locally.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.SoldOrderBean;
import com.evratix.thinksnsplus.data.source.repository.OrderRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the sold orders of the view's kind from the server, by offset.
 */
public class KownOrderMsgListPresenter extends AppBasePresenter<KownOrderMsgListContract.View>
        implements KownOrderMsgListContract.Presenter {

    private final OrderRepository mOrderRepository;

    public KownOrderMsgListPresenter(KownOrderMsgListContract.View rootView) {
        super(rootView);
        // The repository is not injected, so AppComponentHolder must already hold the component
        // when the presenter is created.
        mOrderRepository = new OrderRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A refresh starts at offset 0; load more continues after the rows already shown.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        // maxId is ignored; with 15 rows shown, load more fetches DEFAULT_PAGE_SIZE rows starting
        // from offset 15.
        addSubscribe(mOrderRepository.getSoldOrders(mRootView.getOrderType(), offset, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<SoldOrderBean>>() {
                    @Override
                    protected void onSuccess(List<SoldOrderBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The message and code are dropped; the view gets null instead of a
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
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Orders are not stored locally.
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<SoldOrderBean> data, boolean isLoadMore) {
        // Always false: received orders are not stored.
        return false;
    }
}
