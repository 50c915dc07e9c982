/*
 * Holds only the injected view; the manager guide screen gets no data from it.
 */
package com.evratix.thinksnsplus.modules.guide.start.manager

import com.evratix.thinksnsplus.base.AppBasePresenter
import javax.inject.Inject

class GuideManagerPresenter @Inject constructor(rootView: GuideManagerContract.View) :
        AppBasePresenter<GuideManagerContract.View>(rootView), GuideManagerContract.Presenter {}
