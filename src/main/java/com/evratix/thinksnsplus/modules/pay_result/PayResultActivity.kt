/*
 * Hosts PayResultFragment and injects this activity through Dagger. The presenter module receives
 * the container fragment as its view, and the builder draws shared dependencies from the app
 * component.
 */
package com.evratix.thinksnsplus.modules.pay_result

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class PayResultActivity : TSActivity<PayResultPresenter,PayResultFragment>(){
    override fun getFragment(): PayResultFragment = PayResultFragment()
    override fun componentInject() {

        DaggerPayResultComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .payResultPresenterModule(PayResultPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }


}
