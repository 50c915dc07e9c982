/*
 * Hosts GuideStartFragment and wires its presenter through Dagger, using that fragment as the
 * contract view; mContanierFragment must already be set and implement GuideStartContract.View when
 * componentInject runs.
 */
package com.evratix.thinksnsplus.modules.guide.start

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class GuideStartActivity : TSActivity<GuideStartPresenter, GuideStartFragment>() {

    override fun getFragment(): GuideStartFragment {
        return GuideStartFragment()
    }

    override fun componentInject() {
        DaggerGuideStartComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .guideStartPresenterModule(GuideStartPresenterModule(mContanierFragment as GuideStartContract.View))
                .build()
                .inject(this)
    }
}
