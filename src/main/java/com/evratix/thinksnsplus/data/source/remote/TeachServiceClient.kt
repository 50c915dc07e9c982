/*
 * Retrofit interface for the service endpoints, each returning an RxJava 1 Observable. It covers
 * three requests: a GET for the category list, a paged GET with query filters that fills
 * TeachServiceContainerBean, and a form-encoded POST search that returns MainSearchBean.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.tech_service.MainSearchBean
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceCategoryBean
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceContainerBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Observable

interface TeachServiceClient {

    // 获取服务分类
    @GET("api/v2/service/category")
    fun getCategories(): Observable<List<TeachServiceCategoryBean>>

    // 获取服务列表
    @GET("api/v2/service")
    fun getTeachService(@Query("size") size: Int?,
                        @Query("page") page: Int?,
                        @Query("service_type_id") serviceTypeId: Int?,
                        @Query("user_id") userId: Int?,
                        @Query("keyword") keyword: String?
    ): Observable<TeachServiceContainerBean>


    // 搜索技术服务信息
    @POST("api/v2/search")
    @FormUrlEncoded
    fun searchTeachService(
            @Field("lime") size: Int?,
            @Field("page") page: Int?,
            @Field("name") keyword: String?
    ): Observable<MainSearchBean>

}
