/*
 * Builds the expert-list presenter and sets it on the fragment. build() refuses to run unless both
 * the module and the AppComponent were set. Each inject constructs the presenter with the module's
 * view, sets the context, runs setup, then sets the base dynamic repository and the teach service
 * repository. Only after that does it pass the presenter to the fragment's setter.
 */
package com.evratix.thinksnsplus.modules.expter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TeachServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Wires ExpertListFragment (and its subclasses): the module supplies the view, the AppComponent the
 * application and the service manager. Each inject call builds a new presenter and new
 * repositories; the presenter hands itself to the fragment in its setup step.
 */
@DaggerGenerated
public final class DaggerExpertListComponent implements ExpertListComponent {
  private final ExpertPresenterModule expertPresenterModule;

  private final AppComponent appComponent;

  private DaggerExpertListComponent(ExpertPresenterModule expertPresenterModuleParam, AppComponent appComponentParam) {
    this.expertPresenterModule = expertPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new repository on every call, both kinds over the AppComponent's service manager;
   * checkNotNullFromComponent throws if the component returns null.
   */
  private BaseDynamicRepository getBaseDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private TeachServiceRepository getTeachServiceRepository() {
    return new TeachServiceRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private ExpertListPresenter getExpertListPresenter() {
    // The view comes from the module, so the module must be built with the fragment being
    // injected; a null view throws here.
    return injectExpertListPresenter(new ExpertListPresenter(Preconditions.checkNotNullFromProvides(expertPresenterModule.provideView())));
  }

  @CanIgnoreReturnValue
  private ExpertListFragment injectExpertListFragment(ExpertListFragment instance) {
    // By this point setup has already run and both repositories are set.
    instance.setMExpertListPresenter(getExpertListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ExpertListPresenter injectExpertListPresenter(ExpertListPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    // Runs after the context is set but before either repository is set, so setup cannot see the
    // repositories yet.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, getBaseDynamicRepository());
    instance.setMTeachServiceRepository(getTeachServiceRepository());
    return instance;
  }

  @Override
  public void inject(ExpertListFragment fragment) {
    // Each call builds a new presenter and sets it on the fragment again.
    injectExpertListFragment(fragment);
  }

  public static final class Builder {
    private ExpertPresenterModule expertPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder expertPresenterModule(ExpertPresenterModule expertPresenterModule) {
      this.expertPresenterModule = Preconditions.checkNotNull(expertPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ExpertListComponent build() {
      // Throws IllegalStateException naming the missing type if its setter was never called.
      Preconditions.checkBuilderRequirement(expertPresenterModule, ExpertPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExpertListComponent(expertPresenterModule, appComponent);
    }
  }
}
