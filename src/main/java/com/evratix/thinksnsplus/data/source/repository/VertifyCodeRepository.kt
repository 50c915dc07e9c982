/*
 * Sends a login-code request for a phone number, running it on the IO scheduler and delivering the
 * empty reply or the error on the main thread. Nothing is sent until the caller subscribes.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.remote.UserClient
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * 验证码
 */
class VertifyCodeRepository @Inject constructor(serviceManager: ServiceManager) {
    private val userClient: UserClient = serviceManager.userClient

    /**
     * Asks the server to text a login code to the phone.
     */
    fun sendLoginCode(phone: String): Observable<Any> {
        return userClient.sendVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
