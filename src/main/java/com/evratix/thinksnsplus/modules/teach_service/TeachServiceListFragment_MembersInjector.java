/*
 * Static helper that DaggerTeachServiceComponent calls to assign the fragment's
 * mTeachServiceListPresenter field directly. It assigns the value as given, and the private
 * constructor means it is never instantiated.
 */
package com.evratix.thinksnsplus.modules.teach_service;

import dagger.internal.DaggerGenerated;

/**
 * Sets the fragment's @Inject presenter field.
 */
@DaggerGenerated
public final class TeachServiceListFragment_MembersInjector {
  private TeachServiceListFragment_MembersInjector() {
  }

  public static void injectMTeachServiceListPresenter(TeachServiceListFragment instance, TeachServiceListPresenter mTeachServiceListPresenter) {
    instance.mTeachServiceListPresenter = mTeachServiceListPresenter;
  }
}
