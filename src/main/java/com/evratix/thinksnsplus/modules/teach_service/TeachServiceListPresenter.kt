/*
 * Loads teach services for the list fragment from TeachServiceRepository and reports results or
 * errors back to the view along with the load-more flag. It chooses between a category fetch and a
 * keyword search based on values the view exposes. Cache reads always yield an empty list, and
 * insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.teach_service

import android.text.TextUtils

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceBean
import com.evratix.thinksnsplus.data.source.repository.TeachServiceRepository

import javax.inject.Inject

@FragmentScoped
class TeachServiceListPresenter @Inject constructor(rootView: TeachServiceListContract.View) : AppBasePresenter<TeachServiceListContract.View>(rootView), TeachServiceListContract.Presenter{
    /**
     * Field-injected after construction, so it is usable only once injection has completed.
     */
    @Inject lateinit var mTeachServiceRepository: TeachServiceRepository

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Null or empty keywords give a paged category fetch (DEFAULT_PAGE_SIZE, the view's page,
        // its category id, and null as the fourth argument). Otherwise the search call gets no
        // category id. maxId is unused; paging relies on getPage.
        val observable = if (TextUtils.isEmpty(mRootView.getCurrenKeyWords())) mTeachServiceRepository.fetchTeachServices(TSListFragment.DEFAULT_PAGE_SIZE, mRootView.getPage(), mRootView.getCategoryId(), null, mRootView.getCurrenKeyWords()) else mTeachServiceRepository.searchServices(TSListFragment.DEFAULT_PAGE_SIZE, mRootView.getPage(), mRootView.getCurrenKeyWords())
        addSubscribe(observable
                .subscribe(object : BaseSubscribeForV2<List<TeachServiceBean>>() {
                    override fun onSuccess(list: List<TeachServiceBean>) {
                        mRootView.onNetResponseSuccess(list, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // Server failures carry no Throwable, so the view receives null here.
                        mRootView.onResponseError(null, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Answers at once with an empty list, so the items come only from requestNetData.
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<TeachServiceBean>, isLoadMore: Boolean): Boolean {
        // Returning false reports that nothing was stored.
        return false
    }

    override fun setUserVisibleHint(userVisibleHint: Boolean) {
    }

}
