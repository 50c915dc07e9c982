/*
 * Dagger component that builds on the app component and injects GuideStartActivity, taking its
 * view from GuideStartPresenterModule.
 */
package com.evratix.thinksnsplus.modules.guide.start

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(GuideStartPresenterModule::class)], dependencies = [(AppComponent::class)])
interface GuideStartComponent : InjectComponent<GuideStartActivity>
