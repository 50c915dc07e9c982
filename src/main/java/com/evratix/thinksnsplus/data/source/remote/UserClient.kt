/*
 * Declares the request that asks the server to send a login code to a phone number.
 */
package com.evratix.thinksnsplus.data.source.remote

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

interface UserClient {

    // 发送登录验证码
    @FormUrlEncoded
    @POST("api/v2/verifycodes")
    fun sendVerifyCode(@Field("phone") phone: String): Observable<Any>
}
