/*
 * Hosts the login entry fragment and injects a LoginPresenter into it through LoginComponent.
 * startLoginContainerActivity packs a LoginTag into the intent, while getFragment reads only the
 * boolean bundle_login_out extra.
 */
package com.evratix.thinksnsplus.modules.login.container

import android.app.Activity
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.login.DaggerLoginComponent
import com.evratix.thinksnsplus.modules.login.LoginContract
import com.evratix.thinksnsplus.modules.login.LoginPresenter
import com.evratix.thinksnsplus.modules.login.LoginPresenterModule

/**
 * Login entry. The tag says why the user was sent here; it travels on in the extras.
 */
class LoginContainerActivity : TSActivity<LoginPresenter, LoginContainerFragment>() {

    /**
     * Put into the intent as a Serializable, so a reader must use getSerializableExtra with
     * BUNDLE_LOGIN_TAG.
     */
    enum class LoginTag {
        PUB_REQUEST, APPLY_JOIN
    }

    companion object {
        const val BUNDLE_LOGIN_TAG = "bundle_login_tag"

        /**
         * JvmStatic lets Java call this as a static method without going through Companion.
         */
        @JvmStatic
        fun startLoginContainerActivity(activity: Activity, tag: LoginTag) {
            val intent = Intent(activity, LoginContainerActivity::class.java)
            intent.putExtra(BUNDLE_LOGIN_TAG, tag)
            activity.startActivity(intent)
        }
    }

    override fun getFragment(): LoginContainerFragment {
        // A missing bundle_login_out extra gives false, as for every start through
        // startLoginContainerActivity.
        return LoginContainerFragment.newInstance(false, intent.getBooleanExtra("bundle_login_out", false))
    }

    override fun componentInject() {
        // The as cast throws ClassCastException if the container fragment is not a
        // LoginContract.View.
        DaggerLoginComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .loginPresenterModule(LoginPresenterModule(mContanierFragment as LoginContract.View))
                .build()
                .inject(this)
    }
}
