/*
 * Declares the Dagger component that joins AppComponent's bindings with the view from
 * GuideEnterprisePresenterModule to inject GuideEnterpriseActivity.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [GuideEnterprisePresenterModule::class])
interface GuideEnterpriseComponent:InjectComponent<GuideEnterpriseActivity>
