/*
 * Wraps the view passed in at construction so Dagger can give it to GuidePresenter's injected
 * constructor.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise

import dagger.Module
import dagger.Provides

@Module
class GuideEnterprisePresenterModule(private val mView:GuideEnterpriseContract.View){
    @Provides
    fun provideGuideContractView() = mView
}
