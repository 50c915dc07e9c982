/*
 * Injects a MessageConversationPresenter's fields from three providers: the application context, a
 * BaseDynamicRepository and its own MessageConversationRepository. injectMembers reuses the
 * base-class injectors for the inherited members, then calls injectMRepository for the one field
 * declared on the presenter. The order is fixed: mContext is set before injectMethods runs, while
 * both repositories are assigned only after it.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageConversationPresenter_MembersInjector implements MembersInjector<MessageConversationPresenter> {
    /**
     * Each provider is queried once per injectMembers call, so one injection pulls one value from
     * each.
     */
    private final Provider<Application> contextProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<MessageConversationRepository> repositoryProvider;

    /**
     * Providers are stored as given; create is the static entry that calls this constructor.
     */
    public MessageConversationPresenter_MembersInjector(Provider<Application> mContextProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider, Provider<MessageConversationRepository> mRepositoryProvider) {
        this.contextProvider = mContextProvider;
        this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
        this.repositoryProvider = mRepositoryProvider;
    }

    @Override
    public void injectMembers(MessageConversationPresenter instance) {
        // Because this assignment comes first, mContext already holds the application when
        // injectMethods runs.
        BasePresenter_MembersInjector.injectMContext(instance, this.contextProvider.get());
        // runs the presenter's injected methods
        BasePresenter_MembersInjector.injectMethods(instance);
        // The repositories are set after injectMethods, so any code it runs sees neither
        // repository assigned by this call.
        AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, this.baseDynamicRepositoryProvider.get());
        injectMRepository(instance, this.repositoryProvider.get());
    }

    /**
     * Writes the field directly, so mRepository must stay visible to this class in the same
     * package; injectMembers calls it, and it can also be called alone.
     */
    @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationPresenter.mRepository")
    public static void injectMRepository(MessageConversationPresenter instance, MessageConversationRepository mRepository) {
        instance.mRepository = mRepository;
    }

    /**
     * Wraps the three providers without calling get on them, so no dependency is resolved until
     * injectMembers runs.
     */
    public static MembersInjector<MessageConversationPresenter> create(Provider<Application> mContextProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider, Provider<MessageConversationRepository> mRepositoryProvider) {
        return new MessageConversationPresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, mRepositoryProvider);
    }
}
