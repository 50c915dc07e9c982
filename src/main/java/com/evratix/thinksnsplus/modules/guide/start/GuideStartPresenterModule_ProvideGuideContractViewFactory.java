/*
 * Supplies the guide start view by asking GuideStartPresenterModule.provideGuideContractView().
 * Both the instance get() and the static proxy go through one null-checked path, and the component
 * calls the static form directly.
 */
package com.evratix.thinksnsplus.modules.guide.start;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GuideStartPresenterModule_ProvideGuideContractViewFactory implements Factory<GuideStartContract.View> {
  private final GuideStartPresenterModule module;

  public GuideStartPresenterModule_ProvideGuideContractViewFactory(GuideStartPresenterModule module) {
    this.module = module;
  }

  @Override
  public GuideStartContract.View get() {
    return proxyProvideGuideContractView(module);
  }

  public static GuideStartPresenterModule_ProvideGuideContractViewFactory create(
      GuideStartPresenterModule module) {
    return new GuideStartPresenterModule_ProvideGuideContractViewFactory(module);
  }

  public static GuideStartContract.View proxyProvideGuideContractView(
      GuideStartPresenterModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers always get a non-null
    // view.
    return Preconditions.checkNotNullFromProvides(instance.provideGuideContractView());
  }
}
