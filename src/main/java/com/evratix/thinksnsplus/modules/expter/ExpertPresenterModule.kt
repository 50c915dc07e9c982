/*
 * Dagger module that supplies the view given to its constructor wherever ExpertListContract.View
 * is injected.
 */
package com.evratix.thinksnsplus.modules.expter

import dagger.Module
import dagger.Provides

@Module
class ExpertPresenterModule(var view: ExpertListContract.View) {

    @Provides
    fun provideView(): ExpertListContract.View {
        return view
    }
}
