/*
 * Declares the expert search and the interested-experts list as Retrofit GETs paged by offset and
 * limit. ExpertRepository turns its Boolean switches into the Int flags sent here.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.expert.ExpertBean
import com.evratix.thinksnsplus.data.beans.expert.InterestedExpertListBean
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * Retrofit leaves a null String query out of the URL, so tags, city, appointment_type and keyword
 * filter only when given. The Int flags are always sent, as 0 or 1.
 */
interface ExpertClient {

    // 专家列表; the 0/1 flags switch the same-city filter and the two sort orders
    @GET("api/v2/experts")
    fun getExperts(@Query("offset") offset: Int,
                   @Query("limit") limit: Int,
                   @Query("tags") tags: String?,
                   @Query("city") city: String?,
                   @Query("same_city") sameCity: Int,
                   @Query("appointment_type") appointmentType: String?,
                   @Query("help_num") helpNum: Int,
                   @Query("evaluate") evaluate: Int,
                   @Query("keyword") keyword: String?
    ): Observable<List<ExpertBean>>

    // 感兴趣(1) / 联系过(2) 的专家
    @GET("api/v2/experts/interested")
    fun getInterestedExperts(@Query("offset") offset: Int,
                             @Query("limit") limit: Int,
                             @Query("type") type: Int
    ): Observable<List<InterestedExpertListBean>>
}
