/*
 * The MVP contract that PayResultPresenter and the pay-result view are typed against.
 */
package com.evratix.thinksnsplus.modules.pay_result

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

/**
 * Neither side adds members beyond the base view and presenter.
 */
interface PayResultContract {

    interface View : IBaseView<Presenter>

    interface Presenter : IBasePresenter
}
