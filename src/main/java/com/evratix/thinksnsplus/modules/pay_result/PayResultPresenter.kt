package com.evratix.thinksnsplus.modules.pay_result

import com.evratix.thinksnsplus.base.AppBasePresenter
import javax.inject.Inject

/**
 * No behaviour of its own; the two buttons of the fragment need no data.
 */
class PayResultPresenter @Inject constructor(rootView: PayResultContract.View) :
        AppBasePresenter<PayResultContract.View>(rootView), PayResultContract.Presenter
