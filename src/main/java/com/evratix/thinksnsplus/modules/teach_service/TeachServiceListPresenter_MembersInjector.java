/*
 * Static helper that assigns the given TeachServiceRepository to the presenter's
 * mTeachServiceRepository field as is. DaggerTeachServiceComponent calls it last, after the
 * BasePresenter and AppBasePresenter injectors have set the inherited fields.
 */
package com.evratix.thinksnsplus.modules.teach_service;

import com.evratix.thinksnsplus.data.source.repository.TeachServiceRepository;

import dagger.internal.DaggerGenerated;

/**
 * Sets the presenter's own @Inject field (its inherited members have their own injectors).
 */
@DaggerGenerated
public final class TeachServiceListPresenter_MembersInjector {
  private TeachServiceListPresenter_MembersInjector() {
  }

  public static void injectMTeachServiceRepository(TeachServiceListPresenter instance, TeachServiceRepository mTeachServiceRepository) {
    instance.mTeachServiceRepository = mTeachServiceRepository;
  }
}
