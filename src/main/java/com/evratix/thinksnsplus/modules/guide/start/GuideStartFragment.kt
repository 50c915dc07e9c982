/*
 * Landing screen of the guide offering three choices: the enterprise guide, the manager guide, or
 * going straight to the home screen. Each choice is a click stream on a view from the fragment
 * layout, throttled so that repeated taps within one second open only one screen. Choosing home
 * also finishes the hosting activity, while the two guide screens leave it on the back stack.
 */
package com.evratix.thinksnsplus.modules.guide.start

import android.content.Intent
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.guide.start.enterprise.GuideEnterpriseActivity
import com.evratix.thinksnsplus.modules.guide.start.manager.GuideManagerActivity
import com.evratix.thinksnsplus.modules.home.HomeActivity
import java.util.concurrent.TimeUnit

class GuideStartFragment : TSFragment<GuideStartContract.Presenter>(), GuideStartContract.View {

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_guide_start
    }

    override fun initView(rootView: View?) {

        super.initView(rootView)
        initClickListeners()
    }

    private fun initClickListeners() {
        RxView.clicks(view!!.findViewById<View>(R.id.cl_enterprise))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { startEnterpriseActivity() }
        RxView.clicks(view!!.findViewById<View>(R.id.cl_manager))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { startManagerActivity() }
        RxView.clicks(view!!.findViewById<View>(R.id.tv_look_around))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { startHomeActivity() }
    }

    override fun showToolbar(): Boolean {
        return false
    }

    private fun startManagerActivity() {
        val guideManagerIntent = Intent(mActivity, GuideManagerActivity::class.java)
        startActivity(guideManagerIntent)
    }

    private fun startEnterpriseActivity() {
        val guideEnterpriseIntent = Intent(mActivity, GuideEnterpriseActivity::class.java)
        startActivity(guideEnterpriseIntent)
    }

    private fun startHomeActivity() {
        val homeIntent = Intent(mActivity, HomeActivity::class.java)
        startActivity(homeIntent)
        // Finishing here means Back from the home screen does not return to this guide.
        mActivity.finish()
    }
}
