/*
 * Loads pages of interested experts for the view. The offset is the current list length when
 * loading more and 0 on refresh, the page size is TSListFragment.DEFAULT_PAGE_SIZE, and the type
 * comes from the view. Results and errors go back to the view with the same isLoadMore flag. The
 * cache always answers with an empty list, and nothing is stored locally.
 */
package com.evratix.thinksnsplus.modules.intrest_expert

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.expert.InterestedExpertListBean
import javax.inject.Inject

@FragmentScoped
class IntrestExpertListPresenter @Inject
constructor(rootView: IntrestExpertListContract.View) : AppBasePresenter<IntrestExpertListContract.View>(rootView), IntrestExpertListContract.Presenter {

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        val type = mRootView.getType()
        // Paging uses an offset, not maxId: with 20 rows shown, loading more asks for rows
        // starting at 20, and maxId is ignored.
        val offset = if (isLoadMore) mRootView.getListDatas().size else 0
        addSubscribe(getExpertRepository().getInterestedExpertList(offset, TSListFragment.DEFAULT_PAGE_SIZE, type)
                .subscribe(object : BaseSubscribeForV2<List<InterestedExpertListBean>>() {
                    override fun onSuccess(data: List<InterestedExpertListBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // A server-reported failure passes no throwable, unlike onException below.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<InterestedExpertListBean>, isLoadMore: Boolean): Boolean {
        return false
    }

}
