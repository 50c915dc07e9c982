/*
 * Presenter with no logic of its own; it only passes the injected view to the base presenter.
 */
package com.evratix.thinksnsplus.modules.guide.start

import com.evratix.thinksnsplus.base.AppBasePresenter
import javax.inject.Inject

class GuideStartPresenter @Inject constructor(rootView: GuideStartContract.View) :
        AppBasePresenter<GuideStartContract.View>(rootView), GuideStartContract.Presenter
