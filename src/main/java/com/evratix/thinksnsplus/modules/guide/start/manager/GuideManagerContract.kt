/*
 * Declares empty view and presenter roles for the manager guide screen; they only link the
 * fragment and presenter by type.
 */
package com.evratix.thinksnsplus.modules.guide.start.manager

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

interface GuideManagerContract {
    interface View : IBaseView<Presenter> {
    }

    interface Presenter : IBasePresenter {
    }
}
