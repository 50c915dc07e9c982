/*
 * Declares the one paged request for orders the logged-in user sold, with the kind of order in the
 * type query.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.SoldOrderBean
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface OrderClient {

    // 我卖出的订单, type "goods" or "knowledge"
    @GET("api/v2/orders/sold")
    fun getSoldOrders(@Query("type") type: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Observable<List<SoldOrderBean>>
}
