/*
 * Declares the Dagger component that combines AppComponent with the view from
 * GuideManagerPresenterModule to inject GuideManagerActivity.
 */
package com.evratix.thinksnsplus.modules.guide.start.manager

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [GuideManagerPresenterModule::class])
interface GuideManagerComponent : InjectComponent<GuideManagerActivity>
