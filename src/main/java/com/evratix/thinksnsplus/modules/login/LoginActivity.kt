/*
 * Hosts LoginFragment for phone login and injects its presenter by building a fresh LoginComponent
 * around the fragment.
 */
package com.evratix.thinksnsplus.modules.login

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * Phone login; the fragment gets this activity's extras as its arguments.
 */
class LoginActivity : TSActivity<LoginPresenter, LoginFragment>() {

    override fun getFragment(): LoginFragment {
        return LoginFragment.newInstance(intent.extras)
    }

    override fun componentInject() {
        // The fragment from getFragment implements LoginContract.View, so it serves as the
        // presenter's view.
        DaggerLoginComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .loginPresenterModule(LoginPresenterModule(mContanierFragment as LoginContract.View))
                .build()
                .inject(this)
    }
}
