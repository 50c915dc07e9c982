/*
 * Builds IntrestExpertListPresenter and sets it on the fragment through setMExpertListPresenter.
 * build() refuses to run unless both the module and the AppComponent were set. On inject the
 * module's view is null-checked and passed to the constructor. The context is then set, setup runs
 * and a base dynamic repository is set, all before the fragment receives the presenter.
 */
package com.evratix.thinksnsplus.modules.intrest_expert;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Wires IntrestExpertListFragment: the module supplies the view, the AppComponent the application
 * and the service manager. Each inject call builds a new presenter, which hands itself to the
 * fragment in its setup step.
 */
@DaggerGenerated
public final class DaggerIntrestExpertListComponent implements IntrestExpertListComponent {
  private final IntrestExpertPresenterModule intrestExpertPresenterModule;

  private final AppComponent appComponent;

  private DaggerIntrestExpertListComponent(IntrestExpertPresenterModule intrestExpertPresenterModuleParam, AppComponent appComponentParam) {
    this.intrestExpertPresenterModule = intrestExpertPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BaseDynamicRepository getBaseDynamicRepository() {
    // Makes a new repository on each call; throws if the AppComponent returns a null service
    // manager.
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private IntrestExpertListPresenter getIntrestExpertListPresenter() {
    // The view comes from the module, so the module must hold the fragment being injected; a null
    // view throws here.
    return injectIntrestExpertListPresenter(new IntrestExpertListPresenter(Preconditions.checkNotNullFromProvides(intrestExpertPresenterModule.provideView())));
  }

  @CanIgnoreReturnValue
  private IntrestExpertListFragment injectIntrestExpertListFragment(IntrestExpertListFragment instance) {
    // The presenter is fully prepared, setup included, before the fragment gets it.
    instance.setMExpertListPresenter(getIntrestExpertListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private IntrestExpertListPresenter injectIntrestExpertListPresenter(IntrestExpertListPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    // This is set after setup, so setup runs before the repository exists.
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, getBaseDynamicRepository());
    return instance;
  }

  @Override
  public void inject(IntrestExpertListFragment fragment) {
    // Each call builds a new presenter and sets it on the fragment again.
    injectIntrestExpertListFragment(fragment);
  }

  public static final class Builder {
    private IntrestExpertPresenterModule intrestExpertPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder intrestExpertPresenterModule(IntrestExpertPresenterModule intrestExpertPresenterModule) {
      // A null module throws NullPointerException here rather than at build().
      this.intrestExpertPresenterModule = Preconditions.checkNotNull(intrestExpertPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public IntrestExpertListComponent build() {
      // Throws IllegalStateException naming the missing type if its setter was never called.
      Preconditions.checkBuilderRequirement(intrestExpertPresenterModule, IntrestExpertPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerIntrestExpertListComponent(intrestExpertPresenterModule, appComponent);
    }
  }
}
