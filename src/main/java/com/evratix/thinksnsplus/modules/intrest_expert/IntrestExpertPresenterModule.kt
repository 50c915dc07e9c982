/*
 * A Dagger module that hands the fragment, as the contract view, to the presenter's injected
 * constructor.
 */
package com.evratix.thinksnsplus.modules.intrest_expert

import dagger.Module
import dagger.Provides

@Module
class IntrestExpertPresenterModule(// root view
        var mContract: IntrestExpertListContract.View) {

    @Provides
    fun provideView(): IntrestExpertListContract.View {
        return mContract
    }
}
