/*
 * Repository that sends activity requests to the ActivitiesClient from ServiceManager and sets the
 * threads on each Observable it gets back. Most methods subscribe on the IO scheduler and observe
 * on the Android main thread. This keeps the network work off the UI thread and lets subscribers
 * update views directly. No state is kept beyond the client reference, so each call only forwards
 * its arguments and makes no change to them.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesUserBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.repository.i.IActivitiesRepository

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Built by dependency injection; the client is read once from ServiceManager when the repository
 * is constructed.
 */
class ActivitiesRepository @Inject constructor(serviceManager: ServiceManager) : IActivitiesRepository {

    private val activitiesClient: ActivitiesClient = serviceManager.activitiesClient

    /**
     * Passes every filter to the client in the same order. offset is required, while keyword,
     * categoryId, area, limit, page, ob and userId may be null and are left for the client to
     * handle.
     */
    override fun getActivities(keyword: String?, categoryId: Int?, area: String?, offset: Int, limit: Int?, page: Int?, ob: String?, userId: Int?): Observable<MutableList<ActivitiesBean>> {
        return activitiesClient.getActivities(
                keyword,
                categoryId,
                area,
                offset,
                limit,
                page,
                ob,
                userId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getActivity(id: Long): Observable<ActivitiesBean> {
        return activitiesClient.getActivity(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    override fun getActivitiesCategory(id: Long): Observable<ActivitiesCategoryBean> {
        return activitiesClient.getActivitiesCategory(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getActivitiesCategories(keyword: String?, offset: Int, limit: Int?): Observable<MutableList<ActivitiesCategoryBean>> {
        return activitiesClient.getActivitiesCategories(keyword, offset, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun createActivity(publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean> {
        return activitiesClient.createActivity(publishActivityRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same request bean as createActivity, but adds the id of the activity to update.
     */
    override fun editActivity(id: Long, publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean> {
        return activitiesClient.editActivity(id, publishActivityRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteActivity(id: Long): Observable<Any> {
        return activitiesClient.deleteActivity(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun wantJoinActivity(id: Long): Observable<Any> {
        return activitiesClient.wantJoinActivity(id).subscribeOn(Schedulers.io())
    }

    override fun intrestActivity(id: Long): Observable<Any> {
        return activitiesClient.intrestActivity(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getInterestedLogs(user_id: Long? = null, event_id: Int? = null, offset: Int, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, with: String? = null): Observable<MutableList<ActivitiesUserBean>> {
        return activitiesClient.getInterestedLogs(user_id, event_id, offset, limit, with).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same parameters, defaults and threading as getInterestedLogs, but fetches the list from the
     * client's getWangJoinLogs instead.
     */
    fun getWangJoinLogs(user_id: Long? = null, event_id: Int? = null, offset: Int, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, with: String? = null): Observable<MutableList<ActivitiesUserBean>> {
        return activitiesClient.getWangJoinLogs(user_id, event_id, offset, limit, with).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
