/*
 * Builds a circle-list presenter for either fragment type. build() needs both the module and the
 * AppComponent. Each inject constructs the presenter with the module's view and a new
 * CircleRepository. It then sets the context, runs setup and sets a new base dynamic repository;
 * the component keeps no reference to the presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CircleRepository;
import com.evratix.thinksnsplus.modules.circle.main.CircleListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Wires a circle list from a module that supplies the view and an AppComponent that supplies
 * application-wide objects. The fragment has no injected fields: building the presenter hands it
 * to the view (setup), which is all inject does.
 */
@DaggerGenerated
public final class DaggerMineCircleListComponent implements MineCircleListComponent {
  private final MineCircleListPresenterModule mineCircleListPresenterModule;

  private final AppComponent appComponent;

  private DaggerMineCircleListComponent(MineCircleListPresenterModule mineCircleListPresenterModuleParam, AppComponent appComponentParam) {
    this.mineCircleListPresenterModule = mineCircleListPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MineCircleListPresenter getMineCircleListPresenter() {
    // The view passed is the module's, not the inject argument, so the module must be built with
    // the fragment being injected.
    MineCircleListPresenter instance = new MineCircleListPresenter(
        Preconditions.checkNotNullFromProvides(mineCircleListPresenterModule.provideView()),
        new CircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // The context is set before setup and the base repository only after it, so setup runs without
    // that repository.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    // A second repository over the same service manager, separate from the CircleRepository above.
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    return instance;
  }

  @Override
  public void inject(MineCircleListFragment fragment) {
    // The fragment argument is unused and the returned presenter is dropped.
    getMineCircleListPresenter();
  }

  @Override
  public void inject(CircleListFragment fragment) {
    // Same path as the other overload, so CircleListFragment is wired exactly like
    // MineCircleListFragment.
    getMineCircleListPresenter();
  }

  public static final class Builder {
    private MineCircleListPresenterModule mineCircleListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mineCircleListPresenterModule(MineCircleListPresenterModule mineCircleListPresenterModule) {
      // Throws NullPointerException on a null module.
      this.mineCircleListPresenterModule = Preconditions.checkNotNull(mineCircleListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MineCircleListComponent build() {
      // Throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(mineCircleListPresenterModule, MineCircleListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineCircleListComponent(mineCircleListPresenterModule, appComponent);
    }
  }
}
