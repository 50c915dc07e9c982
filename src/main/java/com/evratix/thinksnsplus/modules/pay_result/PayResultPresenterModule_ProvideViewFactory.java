package com.evratix.thinksnsplus.modules.pay_result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by the module.
 */
@DaggerGenerated
public final class PayResultPresenterModule_ProvideViewFactory implements Factory<PayResultContract.View> {
  private final PayResultPresenterModule module;

  public PayResultPresenterModule_ProvideViewFactory(PayResultPresenterModule module) {
    this.module = module;
  }

  @Override
  public PayResultContract.View get() {
    return provideView(module);
  }

  public static PayResultContract.View provideView(PayResultPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
