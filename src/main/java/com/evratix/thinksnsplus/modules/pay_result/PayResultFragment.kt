/*
 * Shows the payment-completed screen with two actions: view the orders in an in-app web page, or
 * go back to the home screen.
 */
package com.evratix.thinksnsplus.modules.pay_result

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.H5PathConfig
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity

class PayResultFragment : TSFragment<PayResultContract.Presenter>(),PayResultContract.View{
    override fun setUseSatusbar(): Boolean = false

    override fun showToolbar(): Boolean=true

    override fun showToolBarDivider(): Boolean =true

    override fun setCenterTitle(): String = getString(R.string.pay_completed)
    override fun getBodyLayoutId(): Int = R.layout.fragment_payresult

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Opens the order-management H5 page from H5PathConfig.getH5Url, passing an empty title.
        view!!.findViewById<TextView>(R.id.tv_look_order).setOnClickListener {
            CustomWEBActivity.startCustomWEBActivity(mActivity, H5PathConfig.getH5Url("pages/woDe/dingDanGuanLi"), "")
        }
        view!!.findViewById<TextView>(R.id.tv_back_home).setOnClickListener {
            var intent = Intent(mActivity, HomeActivity::class.java)
            startActivity(intent)
            // Finishes the host activity after starting HomeActivity, so the result screen is not
            // left in the back stack.
            mActivity.finish()
        }
    }

}
