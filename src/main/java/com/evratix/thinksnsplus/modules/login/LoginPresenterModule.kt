/*
 * Dagger module that hands the same LoginContract.View instance to every presenter built from it.
 */
package com.evratix.thinksnsplus.modules.login

import dagger.Module
import dagger.Provides

/**
 * Supplies the login fragment as the presenter's view.
 */
@Module
class LoginPresenterModule(private val mView: LoginContract.View) {
    @Provides
    fun provideLoginContractView(): LoginContract.View = mView
}
