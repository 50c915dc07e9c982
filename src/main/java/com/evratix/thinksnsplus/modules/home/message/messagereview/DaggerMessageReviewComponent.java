/*
 * Builds the object graph for the message review screen and hands its presenter to
 * MessageReviewActivity. The Builder takes a MessageReviewPresenterModule and an AppComponent, and
 * build refuses to proceed unless both are set. The constructor then runs initialize, which chains
 * factory providers: the application and ServiceManager come from AppComponent, then the DAOs,
 * then the repositories, and finally the presenter. Only the presenter provider is wrapped in
 * DoubleCheck, so a single component hands the same presenter to every activity it injects. inject
 * passes that presenter into the activity's mPresenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageReviewRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageReviewRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMessageReviewComponent implements MessageReviewComponent {
    /**
     * Private, so build is the only way in, and both arguments have already been null-checked
     * there.
     */
    private DaggerMessageReviewComponent(MessageReviewPresenterModule messageReviewPresenterModule, AppComponent appComponentParam) {
        this.initialize(messageReviewPresenterModule, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments must stay in dependency order: each factory call reads provider fields set on
     * earlier lines, and a field read before it is assigned is still null and would be passed to
     * the factory as null.
     */
    private void initialize(final MessageReviewPresenterModule messageReviewPresenterModule, final AppComponent appComponentParam) {
        // The view provider comes from the module, and the presenter factory at the end of this
        // method consumes it.
        this.messageReviewContractView = MessageReviewPresenterModule_ProvideMessageLikeContractViewFactory.create(messageReviewPresenterModule);
        // These adapters do not call AppComponent here; they call it on each get, so both values
        // are resolved lazily.
        this.application = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
        this.serviceManager = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
        this.baseDynamicRepository = BaseDynamicRepository_Factory.create(this.serviceManager);
        // Every local DAO provider below depends only on the application provider, so their order
        // among themselves does not matter.
        this.userInfoBeanGreenDaoImpl = UserInfoBeanGreenDaoImpl_Factory.create(this.application);
        this.dynamicDetailBeanGreenDaoImpl = DynamicDetailBeanGreenDaoImpl_Factory.create(this.application);
        this.topDynamicBeanGreenDaoImpl = TopDynamicBeanGreenDaoImpl_Factory.create(this.application);
        this.dynamicToolBeanGreenDaoImpl = DynamicToolBeanGreenDaoImpl_Factory.create(this.application);
        this.dynamicCommentBeanGreenDaoImpl = DynamicCommentBeanGreenDaoImpl_Factory.create(this.application);
        this.hotExcluedIdGreenDaoImpl = HotExcluedIdGreenDaoImpl_Factory.create(this.application);
        this.feedTypeGreenDaoImpl = FeedTypeGreenDaoImpl_Factory.create(this.application);
        this.digedBeanGreenDaoImpl = DigedBeanGreenDaoImpl_Factory.create(this.application);
        this.commentedBeanGreenDaoImpl = CommentedBeanGreenDaoImpl_Factory.create(this.application);
        this.systemConversationBeanGreenDaoImpl = SystemConversationBeanGreenDaoImpl_Factory.create(this.application);
        this.rechargeSuccessBeanGreenDaoImpl = RechargeSuccessBeanGreenDaoImpl_Factory.create(this.application);
        this.circleListBeanGreenDaoImpl = CircleListBeanGreenDaoImpl_Factory.create(this.application);
        this.userTagBeanGreenDaoImpl = UserTagBeanGreenDaoImpl_Factory.create(this.application);
        // AuthRepository takes the service manager, the application and thirteen DAO providers, so
        // all of those lines must come before this one.
        this.authRepository = AuthRepository_Factory.create(this.serviceManager, this.application, this.userInfoBeanGreenDaoImpl, this.dynamicDetailBeanGreenDaoImpl, this.topDynamicBeanGreenDaoImpl, this.dynamicToolBeanGreenDaoImpl, this.dynamicCommentBeanGreenDaoImpl, this.hotExcluedIdGreenDaoImpl, this.feedTypeGreenDaoImpl, this.digedBeanGreenDaoImpl, this.commentedBeanGreenDaoImpl, this.systemConversationBeanGreenDaoImpl, this.rechargeSuccessBeanGreenDaoImpl, this.circleListBeanGreenDaoImpl, this.userTagBeanGreenDaoImpl);
        // Depends on authRepository, which is why it follows that assignment.
        this.userInfoRepository = UserInfoRepository_Factory.create(this.serviceManager, this.authRepository);
        this.allAdvertListBeanGreenDaoImpl = AllAdvertListBeanGreenDaoImpl_Factory.create(this.application);
        this.realAdvertListBeanGreenDaoImpl = RealAdvertListBeanGreenDaoImpl_Factory.create(this.application);
        // Needs the two advert DAO providers created just above it.
        this.systemRepository = SystemRepository_Factory.create(this.serviceManager, this.application, this.allAdvertListBeanGreenDaoImpl, this.realAdvertListBeanGreenDaoImpl);
        // Pulls together userInfoRepository and systemRepository, so it must follow both.
        this.messageRepository = MessageRepository_Factory.create(this.serviceManager, this.application, this.userInfoRepository, this.userInfoBeanGreenDaoImpl, this.systemRepository);
        // Shares userInfoRepository with messageRepository; both receive the same provider object.
        this.messageReviewRepository = MessageReviewRepository_Factory.create(this.serviceManager, this.userInfoRepository);
        // DoubleCheck keeps the first presenter built and returns it on every later get from this
        // component, while none of the other providers here is cached.
        this.messageReviewPresenter = DoubleCheck.provider(MessageReviewPresenter_Factory.create(this.messageReviewContractView, this.application, this.baseDynamicRepository, this.messageRepository, this.messageReviewRepository));
    }

    /**
     * Assigns mPresenter through the base activity injector; the returned instance is the same
     * object passed in, and inject discards it.
     */
    @CanIgnoreReturnValue
    private MessageReviewActivity injectMessageReviewActivity(MessageReviewActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.messageReviewPresenter.get());
        return instance;
    }

    @Override
    public void inject(MessageReviewActivity injectData) {
        this.injectMessageReviewActivity(injectData);
    }

    /**
     * Each of these fields is written once in initialize and afterwards only read by later factory
     * calls or by injection.
     */
    private Provider<MessageReviewContract.View> messageReviewContractView;
    private Provider<Application> application;
    private Provider<ServiceManager> serviceManager;
    private Provider<BaseDynamicRepository> baseDynamicRepository;
    private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl;
    private Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImpl;
    private Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImpl;
    private Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImpl;
    private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImpl;
    private Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImpl;
    private Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImpl;
    private Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImpl;
    private Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImpl;
    private Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImpl;
    private Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImpl;
    private Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImpl;
    private Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImpl;
    private Provider<AuthRepository> authRepository;
    private Provider<UserInfoRepository> userInfoRepository;
    private Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImpl;
    private Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImpl;
    private Provider<SystemRepository> systemRepository;
    private Provider<MessageRepository> messageRepository;
    private Provider<MessageReviewRepository> messageReviewRepository;
    private Provider<MessageReviewPresenter> messageReviewPresenter;

    /**
     * Both setters must be called before build; calling either setter again replaces the earlier
     * value.
     */
    public static final class Builder {
        private MessageReviewPresenterModule presenterModule;
        private AppComponent appComponentParam;

        private Builder() {
        }

        public MessageReviewComponent build() {
            // Fails when a setter was never called, so a component is never built with a missing
            // module or AppComponent.
            Preconditions.checkBuilderRequirement(this.presenterModule, MessageReviewPresenterModule.class);
            Preconditions.checkBuilderRequirement(this.appComponentParam, AppComponent.class);
            return new DaggerMessageReviewComponent(this.presenterModule, this.appComponentParam);
        }

        public Builder presenterModule(MessageReviewPresenterModule module) {
            // Rejects null right at the call, so a null module shows up here instead of later
            // inside build.
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Null is rejected here as well, which is why build only has to check whether the
            // setter ran.
            this.appComponentParam = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.Application() to a Provider, so the application can be fed to the
     * factories as a dependency.
     */
    public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
        private final AppComponent appComponent;

        public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Throws if AppComponent returns null, instead of letting a null application reach the
            // DAOs.
            return Preconditions.checkNotNullFromComponent(this.appComponent.Application());
        }
    }

    /**
     * Same adapter pattern for ServiceManager, which feeds every repository built in initialize.
     */
    public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
        public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceManager get() {
            // A null ServiceManager from AppComponent fails here on get, not during initialize.
            return Preconditions.checkNotNullFromComponent(this.appComponent.serviceManager());
        }

        private final AppComponent appComponent;
    }
}
