/*
 * Pairs the guide start view and presenter types; neither adds members to its base interface.
 */
package com.evratix.thinksnsplus.modules.guide.start

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

interface GuideStartContract {

    interface View : IBaseView<Presenter>

    interface Presenter : IBasePresenter
}
