/*
 * Returns the view passed at construction on every provideView call; a null view is accepted here,
 * but the component's null check rejects it.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the fragment as the contract view that the presenter's constructor needs.
 */
@Module
public class MineCircleListPresenterModule {

    private final MineCircleListContract.View mView;

    public MineCircleListPresenterModule(MineCircleListContract.View view) {
        mView = view;
    }

    @Provides
    MineCircleListContract.View provideView() {
        return mView;
    }
}
