/*
 * Depends on AppComponent and the presenter module. Besides the inherited inject for
 * MineCircleListFragment, it adds one for CircleListFragment. The generated component caches
 * nothing, so each injection yields a new presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.modules.circle.main.CircleListFragment;

import dagger.Component;

/**
 * Gives the list and the card list of circles their presenter.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MineCircleListPresenterModule.class)
public interface MineCircleListComponent extends InjectComponent<MineCircleListFragment> {

    void inject(CircleListFragment fragment);
}
