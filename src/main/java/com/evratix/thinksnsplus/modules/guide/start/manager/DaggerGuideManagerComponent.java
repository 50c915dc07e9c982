/*
 * Builds GuideManagerActivity's presenter and gives it to the activity through its base class's
 * presenter field. The builder needs both the module and the AppComponent, and build() checks for
 * them. On inject the module's view is null-checked and the factory constructs the presenter. The
 * context, setup and base dynamic repository are then applied before BaseActivity_MembersInjector
 * sets the presenter on the activity.
 */
package com.evratix.thinksnsplus.modules.guide.start.manager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Wires GuideManagerActivity from a module that supplies the view and an AppComponent that
 * supplies application-wide objects. Nothing is cached: each inject builds a new presenter.
 */
@DaggerGenerated
public final class DaggerGuideManagerComponent implements GuideManagerComponent {
  /**
   * The field is named presenterModule while the builder calls it guideManagerPresenterModule;
   * both hold the same module.
   */
  private final GuideManagerPresenterModule presenterModule;

  private final AppComponent appComponent;

  private DaggerGuideManagerComponent(GuideManagerPresenterModule guideManagerPresenterModuleParam, AppComponent appComponentParam) {
    this.presenterModule = guideManagerPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  private BaseDynamicRepository getBaseDynamicRepository() {
    // Makes a new repository on each call; throws if the AppComponent's service manager is null.
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  private GuideManagerPresenter getGuideManagerPresenter() {
    // proxyProvideView throws on a null view, so the factory always receives a non-null one.
    return injectGuideManagerPresenter(GuideManagerPresenter_Factory.createGuideManagerPresenter(GuideManagerPresenterModule_ProvideViewFactory.proxyProvideView(presenterModule)));
  }

  @CanIgnoreReturnValue
  private GuideManagerActivity injectGuideManagerActivity(GuideManagerActivity instance) {
    // The presenter is fully prepared before the activity sees it.
    BaseActivity_MembersInjector.injectMPresenter(instance, getGuideManagerPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GuideManagerPresenter injectGuideManagerPresenter(GuideManagerPresenter instance) {
    // Same order as the other guide components: context, setup, repository.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    // This is set after setup, so setup runs without the repository.
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, getBaseDynamicRepository());
    return instance;
  }

  @Override
  public void inject(GuideManagerActivity activity) {
    // Each call builds and sets a new presenter; nothing is shared between calls.
    injectGuideManagerActivity(activity);
  }

  public static final class Builder {
    private GuideManagerPresenterModule guideManagerPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder guideManagerPresenterModule(GuideManagerPresenterModule guideManagerPresenterModule) {
      // A null module throws NullPointerException here rather than at build().
      this.guideManagerPresenterModule = Preconditions.checkNotNull(guideManagerPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GuideManagerComponent build() {
      // Throws IllegalStateException if a setter was never called.
      Preconditions.checkBuilderRequirement(guideManagerPresenterModule, GuideManagerPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGuideManagerComponent(guideManagerPresenterModule, appComponent);
    }
  }
}
