/*
 * Passes expert queries to ExpertClient on the IO scheduler and returns the results on the main
 * thread. It turns its Boolean switches into the 0/1 ints that the server reads, while the type of
 * the interested list passes through as given.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.expert.ExpertBean
import com.evratix.thinksnsplus.data.beans.expert.InterestedExpertListBean
import com.evratix.thinksnsplus.data.source.remote.ExpertClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * 专家
 */
class ExpertRepository @Inject constructor(serviceManager: ServiceManager) {
    private val expertClient: ExpertClient = serviceManager.expertClient

    /**
     * Experts from offset on. tags is a list of tag ids such as "3,7,"; an expert with any of them
     * matches. When isSameCity is set, only experts in city are kept. helpNum and evaluate sort by
     * help count or by score.
     */
    fun getExpertList(offset: Int, limit: Int, tags: String?, city: String?, isSameCity: Boolean, appointmentType: String?,
                      helpNum: Boolean, evaluate: Boolean, keyword: String?): Observable<List<ExpertBean>> {
        // For example, isSameCity true, helpNum false and evaluate true send same_city=1,
        // help_num=0 and evaluate=1. A null tags, city, appointmentType or keyword is left out of
        // the query.
        return expertClient.getExperts(offset, limit, tags, city, flag(isSameCity), appointmentType, flag(helpNum), flag(evaluate), keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The logged-in user's experts of a type: 1 interested, 2 contacted.
     */
    fun getInterestedExpertList(offset: Int, limit: Int, type: Int): Observable<List<InterestedExpertListBean>> {
        return expertClient.getInterestedExperts(offset, limit, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun flag(on: Boolean) = if (on) 1 else 0
}
