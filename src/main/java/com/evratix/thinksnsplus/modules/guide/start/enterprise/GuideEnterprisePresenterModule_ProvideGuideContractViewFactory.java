/*
 * Supplies the guide enterprise view by calling
 * GuideEnterprisePresenterModule.provideGuideContractView(). The instance get() and the static
 * proxy share one null-checked path. DaggerGuideEnterpriseComponent calls the static proxy
 * directly instead of making a factory.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GuideEnterprisePresenterModule_ProvideGuideContractViewFactory implements Factory<GuideEnterpriseContract.View> {
  private final GuideEnterprisePresenterModule module;

  public GuideEnterprisePresenterModule_ProvideGuideContractViewFactory(GuideEnterprisePresenterModule module) {
    this.module = module;
  }

  @Override
  public GuideEnterpriseContract.View get() {
    return proxyProvideGuideContractView(module);
  }

  public static GuideEnterprisePresenterModule_ProvideGuideContractViewFactory create(
      GuideEnterprisePresenterModule module) {
    return new GuideEnterprisePresenterModule_ProvideGuideContractViewFactory(module);
  }

  public static GuideEnterpriseContract.View proxyProvideGuideContractView(
      GuideEnterprisePresenterModule instance) {
    // checkNotNullFromProvides throws when the module returns null, so a non-null view is
    // guaranteed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideGuideContractView());
  }
}
