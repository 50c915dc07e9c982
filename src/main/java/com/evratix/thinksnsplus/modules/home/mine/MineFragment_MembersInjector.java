/*
 * Dagger members injector that fills MineFragment's presenter field. create wraps a MinePresenter
 * provider, and each injectMembers call asks that provider for a presenter and writes it straight
 * into the fragment's field, so that field must be visible from this package.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mMinePresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mMinePresenterProvider) {
    this.mMinePresenterProvider = mMinePresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> mMinePresenterProvider) {
    return new MineFragment_MembersInjector(mMinePresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectMMinePresenter(instance, mMinePresenterProvider.get());
  }

  /**
   * Static so other generated code can set the field with a presenter it already holds, without
   * going through a provider.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.mine.MineFragment.mMinePresenter")
  public static void injectMMinePresenter(MineFragment instance, MinePresenter mMinePresenter) {
    instance.mMinePresenter = mMinePresenter;
  }
}
