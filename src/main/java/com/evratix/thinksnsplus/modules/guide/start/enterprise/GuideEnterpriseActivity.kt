/*
 * Hosts GuideEnterpriseFragment in a TSActivity and builds the Dagger component that injects
 * GuideEnterprisePresenter, with that fragment serving as the presenter's view.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class GuideEnterpriseActivity : TSActivity<GuideEnterprisePresenter, GuideEnterpriseFragment>() {
    override fun getFragment(): GuideEnterpriseFragment {
        return GuideEnterpriseFragment()
    }

    override fun componentInject() {
        // The cast succeeds only while mContanierFragment holds a GuideEnterpriseFragment, which
        // implements GuideEnterpriseContract.View; any other fragment type throws
        // ClassCastException here.
        DaggerGuideEnterpriseComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .guideEnterprisePresenterModule(GuideEnterprisePresenterModule(mContanierFragment as GuideEnterpriseContract.View))
                .build().inject(this)
    }
}
