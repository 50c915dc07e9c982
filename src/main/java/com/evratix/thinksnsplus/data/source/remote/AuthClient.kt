/*
 * Declares the two login calls as Retrofit form posts, each answered with an AuthBean holding the
 * token and the user.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.AuthBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

interface AuthClient {

    // 密码登录
    @FormUrlEncoded
    @POST("api/v2/auth/login")
    fun login(@Field("login") login: String, @Field("password") password: String): Observable<AuthBean>

    // 验证码登录
    @FormUrlEncoded
    @POST("api/v2/auth/login-by-code")
    fun loginByCode(@Field("phone") phone: String, @Field("verifiable_code") code: String): Observable<AuthBean>
}
