/*
 * Wraps each CircleClient call so the request runs on the IO scheduler and results arrive on the
 * Android main thread; nothing is cached. Retrofit's Observable is lazy, so no request goes out
 * until the caller subscribes, and each new subscription sends the request again.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.source.remote.CircleClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * 圈子
 */
class CircleRepository @Inject constructor(serviceManager: ServiceManager) {
    private val circleClient: CircleClient = serviceManager.circleClient

    /**
     * The circles the user created.
     */
    fun getUserCircles(userId: Long, offset: Int, limit: Int): Observable<List<CircleListBean>> {
        return onMain(circleClient.getUserCircles(userId, offset, limit))
    }

    /**
     * The circles the user follows.
     */
    fun getFollowedCircles(userId: Long, offset: Int, limit: Int): Observable<List<CircleListBean>> {
        return onMain(circleClient.getFollowedCircles(userId, offset, limit))
    }

    fun followCircle(id: Long): Observable<Any> {
        return onMain(circleClient.followCircle(id))
    }

    fun unfollowCircle(id: Long): Observable<Any> {
        return onMain(circleClient.unfollowCircle(id))
    }

    fun getCircle(id: Long): Observable<CircleListBean> {
        return onMain(circleClient.getCircle(id))
    }

    /**
     * subscribeOn moves the network call off the main thread, and observeOn delivers onNext and
     * onError on the main thread, so subscribers may touch views directly.
     */
    private fun <T> onMain(observable: Observable<T>): Observable<T> {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
