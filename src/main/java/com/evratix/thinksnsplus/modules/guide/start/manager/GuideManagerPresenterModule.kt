/*
 * Passes the constructor's view to Dagger for GuideManagerPresenter's injected constructor.
 */
package com.evratix.thinksnsplus.modules.guide.start.manager

import dagger.Module
import dagger.Provides

@Module
class GuideManagerPresenterModule(private val mView: GuideManagerContract.View){
    @Provides
    fun provideView() = mView
}
