/*
 * Hosts GuideManagerFragment in a TSActivity and builds the Dagger component that injects
 * GuideManagerPresenter, with that fragment serving as the presenter's view.
 */
package com.evratix.thinksnsplus.modules.guide.start.manager

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class GuideManagerActivity : TSActivity<GuideManagerPresenter, GuideManagerFragment>() {
    override fun getFragment(): GuideManagerFragment {
        return GuideManagerFragment()
    }

    override fun componentInject() {
        // The cast succeeds only while mContanierFragment is a GuideManagerFragment, which
        // implements GuideManagerContract.View; any other type throws ClassCastException.
        DaggerGuideManagerComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .guideManagerPresenterModule(GuideManagerPresenterModule(mContanierFragment as GuideManagerContract.View))
                .build().inject(this)
    }
}
