/*
 * Declares the two parameterless GETs for the advert list and the system config. SystemRepository
 * wraps and stores the results of both.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.SystemConfigBean
import retrofit2.http.GET
import rx.Observable

interface SystemClient {

    // 启动页及首页广告
    @GET("api/v2/adverts")
    fun getAdverts(): Observable<List<RealAdvertListBean>>

    // 系统配置
    @GET("api/v2/system/config")
    fun getSystemConfig(): Observable<SystemConfigBean>
}
