/*
 * Dagger component that injects a TeachServiceListFragment in fragment scope, using bindings from
 * AppComponent and TeachServicePresenterModule.
 */
package com.evratix.thinksnsplus.modules.teach_service

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [TeachServicePresenterModule::class])
interface TeachServiceComponent : InjectComponent<TeachServiceListFragment> {
}
