/*
 * Dagger module that supplies the view given to its constructor wherever GuideStartContract.View
 * is injected.
 */
package com.evratix.thinksnsplus.modules.guide.start

import dagger.Module
import dagger.Provides

@Module
class GuideStartPresenterModule constructor(private val view: GuideStartContract.View) {

    @Provides
    fun provideGuideContractView(): GuideStartContract.View {
        return view
    }
}
