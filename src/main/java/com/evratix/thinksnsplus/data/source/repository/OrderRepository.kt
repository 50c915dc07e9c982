/*
 * Fetches the logged-in user's sold orders page by page, running the request on the IO scheduler
 * and delivering the list on the main thread. The type is passed through unchecked, so a value
 * other than "goods" or "knowledge" reaches the server as it is.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.SoldOrderBean
import com.evratix.thinksnsplus.data.source.remote.OrderClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * 订单
 */
class OrderRepository @Inject constructor(serviceManager: ServiceManager) {
    private val orderClient: OrderClient = serviceManager.orderClient

    /**
     * The logged-in user's sold orders of a type: "goods" or "knowledge".
     */
    fun getSoldOrders(type: String, offset: Int, limit: Int): Observable<List<SoldOrderBean>> {
        return orderClient.getSoldOrders(type, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
