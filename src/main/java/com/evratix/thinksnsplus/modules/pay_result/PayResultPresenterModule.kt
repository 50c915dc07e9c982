/*
 * Dagger module holding the pay-result view; DaggerPayResultComponent passes it to each new
 * PayResultPresenter.
 */
package com.evratix.thinksnsplus.modules.pay_result

import dagger.Module
import dagger.Provides

@Module
class PayResultPresenterModule constructor(private val view: PayResultContract.View) {

    /**
     * Supplies the fragment passed in as the presenter's view.
     */
    @Provides
    fun provideView(): PayResultContract.View {
        return view
    }
}
