/*
 * Builds a component from a TeachServicePresenterModule, which supplies the view, and an
 * AppComponent, which supplies application-wide objects. inject constructs a
 * TeachServiceListPresenter around the module's view, fills in its inherited fields and its own
 * fields, and then assigns it to the fragment. build() requires both inputs and fails if either
 * was never set. Nothing is cached: every inject call creates a new presenter, a new
 * BaseDynamicRepository and a new TeachServiceRepository, and each repository is built over the
 * AppComponent's service manager.
 */
package com.evratix.thinksnsplus.modules.teach_service;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TeachServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Wires TeachServiceListFragment from a module that supplies the view and an AppComponent that
 * supplies application-wide objects. Each inject builds a new presenter and new repositories.
 */
@DaggerGenerated
public final class DaggerTeachServiceComponent implements TeachServiceComponent {
  private final TeachServicePresenterModule teachServicePresenterModule;

  private final AppComponent appComponent;

  private DaggerTeachServiceComponent(TeachServicePresenterModule teachServicePresenterModuleParam, AppComponent appComponentParam) {
    this.teachServicePresenterModule = teachServicePresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BaseDynamicRepository getBaseDynamicRepository() {
    // The service manager is fetched from AppComponent on each call. checkNotNullFromComponent
    // throws if the component returns null, so the repository is never handed null.
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private TeachServiceRepository getTeachServiceRepository() {
    return new TeachServiceRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  /**
   * Construction and member injection are separate steps. The factory only passes the module's
   * view to the constructor, and injectTeachServiceListPresenter sets the fields afterwards, so
   * none of those fields are set while the constructor runs.
   */
  private TeachServiceListPresenter getTeachServiceListPresenter() {
    return injectTeachServiceListPresenter(TeachServiceListPresenter_Factory.createTeachServiceListPresenter(TeachServicePresenterModule_ProvideViewFactory.proxyProvideView(teachServicePresenterModule)));
  }

  @Override
  public void inject(TeachServiceListFragment fragment) {
    injectTeachServiceListFragment(fragment);
  }

  @CanIgnoreReturnValue
  private TeachServiceListFragment injectTeachServiceListFragment(TeachServiceListFragment instance) {
    // The fragment always receives a fully injected presenter. A second inject call on the same
    // fragment replaces it with a new one.
    TeachServiceListFragment_MembersInjector.injectMTeachServiceListPresenter(instance, getTeachServiceListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeachServiceListPresenter injectTeachServiceListPresenter(TeachServiceListPresenter instance) {
    // Superclass members first (context, setup, dynamic repository), then the presenter's own.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, getBaseDynamicRepository());
    TeachServiceListPresenter_MembersInjector.injectMTeachServiceRepository(instance, getTeachServiceRepository());
    return instance;
  }

  public static final class Builder {
    private TeachServicePresenterModule teachServicePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teachServicePresenterModule(TeachServicePresenterModule teachServicePresenterModule) {
      // Null arguments are rejected here, when set, so build's requirement checks only catch
      // setters that were never called.
      this.teachServicePresenterModule = Preconditions.checkNotNull(teachServicePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TeachServiceComponent build() {
      // Throws if the module or the app component was never supplied, before any component exists.
      Preconditions.checkBuilderRequirement(teachServicePresenterModule, TeachServicePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeachServiceComponent(teachServicePresenterModule, appComponent);
    }
  }
}
