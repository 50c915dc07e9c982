/*
 * Declares the Dagger component that injects PayResultActivity; PayResultPresenterModule supplies
 * the view, AppComponent the rest.
 */
package com.evratix.thinksnsplus.modules.pay_result

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(PayResultPresenterModule::class)], dependencies = [(AppComponent::class)])
interface PayResultComponent : InjectComponent<PayResultActivity>
