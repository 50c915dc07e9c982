/*
 * A fragment-scoped Dagger component that takes app-wide bindings from AppComponent, adds the view
 * from IntrestExpertPresenterModule and injects IntrestExpertListFragment.
 */
package com.evratix.thinksnsplus.modules.intrest_expert

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [IntrestExpertPresenterModule::class])
interface IntrestExpertListComponent : InjectComponent<IntrestExpertListFragment>
