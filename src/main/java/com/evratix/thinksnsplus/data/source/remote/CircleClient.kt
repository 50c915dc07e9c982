/*
 * Declares the circle calls: two paged lists by user id, a follow and an unfollow that use PUT and
 * DELETE on the same path, and a single circle by id.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.CircleListBean
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface CircleClient {

    // 用户创建的圈子
    @GET("api/v2/users/{id}/circles")
    fun getUserCircles(@Path("id") userId: Long, @Query("offset") offset: Int, @Query("limit") limit: Int): Observable<List<CircleListBean>>

    // 用户加入的圈子
    @GET("api/v2/users/{id}/followed-circles")
    fun getFollowedCircles(@Path("id") userId: Long, @Query("offset") offset: Int, @Query("limit") limit: Int): Observable<List<CircleListBean>>

    /**
     * Only success or failure matters for these two calls, so the reply is read as Any. Both calls
     * hit api/v2/circles/{id}/follow and differ only by HTTP method.
     */
    @PUT("api/v2/circles/{id}/follow")
    fun followCircle(@Path("id") id: Long): Observable<Any>

    @DELETE("api/v2/circles/{id}/follow")
    fun unfollowCircle(@Path("id") id: Long): Observable<Any>

    @GET("api/v2/circles/{id}")
    fun getCircle(@Path("id") id: Long): Observable<CircleListBean>
}
