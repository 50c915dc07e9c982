/*
 * Runs both login calls through one wrapper that sets the threads and saves the returned AuthBean.
 * The request and the save both run on the IO scheduler; only then is the result passed to the
 * main thread, so an observer finds the login already stored.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.data.source.remote.AuthClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * 登录; a successful login is stored before it is delivered.
 */
class AuthRepository @Inject constructor(serviceManager: ServiceManager) {
    private val authClient: AuthClient = serviceManager.authClient

    fun loginByPassword(login: String, password: String): Observable<AuthBean> {
        return store(authClient.login(login, password))
    }

    fun loginByCode(phone: String, code: String): Observable<AuthBean> {
        return store(authClient.loginByCode(phone, code))
    }

    /**
     * A failed login emits an error and skips doOnNext, so only a successful login replaces the
     * stored one.
     */
    private fun store(login: Observable<AuthBean>): Observable<AuthBean> {
        return login.subscribeOn(Schedulers.io())
                .doOnNext { AppApplication.saveAuthBean(it) }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
