/*
 * Declares the Dagger component behind both login activities: AppComponent supplies
 * application-wide objects and LoginPresenterModule the view.
 */
package com.evratix.thinksnsplus.modules.login

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.modules.login.container.LoginContainerActivity
import dagger.Component

/**
 * Serves both login screens: the entry and the phone login.
 */
@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [LoginPresenterModule::class])
interface LoginComponent : InjectComponent<LoginContainerActivity> {
    /**
     * Declared here because the inherited inject covers only LoginContainerActivity.
     */
    fun inject(activity: LoginActivity)
}
