/*
 * Shows the login landing screen, which offers WeChat login and phone login. Both are blocked
 * until the user ticks the protocol checkbox. initView binds every click handler through RxView
 * with one-second throttling. The handlers share the protocolChecked flag, which only the checkbox
 * row toggles. The WeChat path first requests storage permissions, then checks that WeChat is
 * installed, then calls thirdPartyLogin. The phone path opens LoginActivity and forwards the host
 * activity's extras. The toolbar's back button is hidden when the screen follows a logout.
 */
package com.evratix.thinksnsplus.modules.login.container

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.jakewharton.rxbinding.view.RxView
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.login.LoginActivity
import com.evratix.thinksnsplus.modules.login.LoginFragment
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity

import java.util.concurrent.TimeUnit

class LoginContainerFragment : LoginFragment() {

    companion object {

        /**
         * initView reads "bundle_login_out" through arguments!!, so a fragment created without
         * these arguments throws when its view is set up.
         */
        fun newInstance(isTourist: Boolean , isLoginOut: Boolean): LoginContainerFragment {
            val loginFragment = LoginContainerFragment()
            val bundle = Bundle()
            bundle.putBoolean("bundle_tourist_login", isTourist)
            bundle.putBoolean("bundle_login_out", isLoginOut)
            loginFragment.arguments = bundle
            return loginFragment
        }
    }

    /**
     * Starts false for each new instance, so the user must tick the agreement again every time the
     * fragment is recreated.
     */
    var protocolChecked = false

    /**
     * Returns true whatever the state.
     */
    fun backPressed(): Boolean {
        return true
    }

    /**
     * Every lookup uses view!!, so this must run only after the fragment's view exists.
     */
    private fun bindClickEvents() {
        view!!.findViewById<View>(R.id.tv_login_wechat).let {
            // 微信第三方登录
            RxView.clicks(it)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .compose(mRxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                    .subscribe { granted ->
                        if (!protocolChecked) {
                            // The protocol check runs after the permission request has completed.
                            // A user who has not ticked the box can still see the permission
                            // dialog first.
                            showSnackErrorMessage(getString(R.string.read_protrol_first))
                            return@subscribe
                        }
                        if (granted) {
                            // Starts third-party login only when UMShareAPI reports WeChat as
                            // installed.
                            if (UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                                thirdPartyLogin(SHARE_MEDIA.WEIXIN)
                            } else {
                                showSnackErrorMessage(getString(R.string.please_install_app))
                            }
                        } else {
                            // The user refused the storage permissions, so login does not proceed.
                            showErrorTips(getString(R.string.permisson_refused))
                        }
                    }
        }

        view!!.findViewById<View>(R.id.tv_login_phone).let {
            RxView.clicks(it)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe {
                        if (!protocolChecked) {
                            showSnackErrorMessage(getString(R.string.read_protrol_first))
                            return@subscribe
                        }
                        val intent = Intent(mActivity, LoginActivity::class.java)
                        // Copies any extras the host activity was started with, so LoginActivity
                        // receives the same launch data.
                        if (mActivity.intent != null && mActivity.intent!!.extras != null) {
                            intent.putExtras(mActivity.intent!!.extras!!)
                        }
                        startActivity(intent)
                    }
        }
                view!!.findViewById<View>(R.id.ll_protrol).let {
                RxView.clicks(it)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe {
                        // Flips the shared flag and swaps the checkbox icon to match.
                        protocolChecked = !protocolChecked
                        view!!.findViewById<ImageView>(R.id.iv_protrol).setImageResource(if(protocolChecked) R.mipmap.ic_login_checked else R.drawable.skin_btn_check_box_outline_blank2)
                    }
        }
        view!!.findViewById<View>(R.id.tv_protrol).let {
            RxView.clicks(it)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe {
                        // Opening the agreement does not change protocolChecked.
                        UserRuleActivity.startUserRuleActivity(mActivity, "user_agreement")
                    }
        }
    }


    override fun initView(rootView: View?) {
        super.initView(rootView)
        bindClickEvents()
        // Hides the back button when the screen was opened after a logout, so the user cannot
        // leave without logging in.
        mToolbarLeft.visibility = if (arguments!!.getBoolean("bundle_login_out"))View.GONE else View.VISIBLE
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun setCenterTitle(): String {
        return getString(R.string.bt_login)
    }

    override fun showToolBarDivider(): Boolean {
        return true
    }


    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_login_container
    }


}
