/*
 * Loads expert pages for the list view. Each network request reads the view's keyword: with none
 * it runs the filtered listing, paged by item offset, using tags, city, appointment type and other
 * view filters; with one it runs a keyword search paged by the view's page number. Both paths feed
 * one subscriber that returns data or errors to the view with the same isLoadMore flag.
 */
package com.evratix.thinksnsplus.modules.expter

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.expert.ExpertBean
import com.evratix.thinksnsplus.data.source.repository.TeachServiceRepository
import javax.inject.Inject

@FragmentScoped
class ExpertListPresenter @Inject constructor(rootView: ExpertListContract.View) : AppBasePresenter<ExpertListContract.View>(rootView), ExpertListContract.Presenter {

    @Inject
    lateinit var mTeachServiceRepository: TeachServiceRepository

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    /**
     * Only used for same-city search: the chosen city, else the logged-in user's location.
     */
    private fun resolveCityName(): String? {
        // With same-city off this gives null even if a city is chosen; with it on and no chosen
        // city, it falls back to the logged-in user's location.
        return if (mRootView.isSameCity()) mRootView.getCity() ?: AppApplication.getAuthBean()?.user?.location else null
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        val keyword = mRootView.getCurrenKeyWords()
        // without a keyword the filtered list is loaded, otherwise a keyword search
        val observable = if (keyword.isNullOrEmpty()) {
            // Offset paging: a refresh starts at 0 and a load-more starts at the count already
            // shown, e.g. with 20 items shown it asks from offset 20.
            getExpertRepository().getExpertList(if (isLoadMore) mRootView.getListDatas().size else 0, TSListFragment.DEFAULT_PAGE_SIZE, mRootView.getTags(), resolveCityName(), mRootView.isSameCity(), mRootView.getAppointmentType(), mRootView.helpNum(), mRootView.evaluateFuction(), mRootView.getCurrenKeyWords())
        } else {
            mTeachServiceRepository.searchExperts(TSListFragment.DEFAULT_PAGE_SIZE, mRootView.page, mRootView.getCurrenKeyWords())
        }
        addSubscribe(observable.subscribe(object : BaseSubscribeForV2<List<ExpertBean>>() {
            override fun onSuccess(data: List<ExpertBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                // Failures carry no throwable, so the view gets null here.
                mRootView.onResponseError(null, isLoadMore)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }
        }))
    }

    override fun insertOrUpdateData(data: List<ExpertBean>, isLoadMore: Boolean): Boolean {
        return false
    }

}
