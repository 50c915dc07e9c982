/*
 * Dagger component scoped to the fragment that builds ExpertPresenterModule on top of AppComponent
 * and injects ExpertListFragment.
 */
package com.evratix.thinksnsplus.modules.expter

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [ExpertPresenterModule::class])
interface ExpertListComponent : InjectComponent<ExpertListFragment>
