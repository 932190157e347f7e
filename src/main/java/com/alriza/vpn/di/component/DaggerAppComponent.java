/*
 * Wires the app's object graph by hand. The constructor builds a chain of providers from the app
 * module and the Application: data-access objects first, then repositories, view models and
 * finally one view-model factory. Single-instance dependencies are wrapped in DoubleCheck, so
 * every later get on the same component returns the first object made. Activities, fragments and
 * the disconnect service are injected through per-class factories, keyed by class in a map that
 * inject(AlriZa) hands to a DispatchingAndroidInjector. The inner subcomponent classes keep no
 * state of their own and read the enclosing component's providers, so all screens share its cached
 * managers and view-model factory.
 */
package com.alriza.vpn.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.alriza.vpn.data.local.AppDatabase;
import com.alriza.vpn.data.local.repository.LocalRepository;
import com.alriza.vpn.data.local.repository.LocalRepository_Factory;
import com.alriza.vpn.data.local.repository.dao.CountryDao;
import com.alriza.vpn.data.local.repository.dao.LocalSettingsDao;
import com.alriza.vpn.data.local.repository.dao.ProductDao;
import com.alriza.vpn.data.local.repository.dao.ServerDao;
import com.alriza.vpn.data.local.repository.dao.ServerSettingsDao;
import com.alriza.vpn.data.remote.controller.ServiceGenerator;
import com.alriza.vpn.data.remote.controller.ServiceGenerator_Factory;
import com.alriza.vpn.data.repository.DataRepository;
import com.alriza.vpn.data.repository.DataRepository_Factory;
import com.alriza.vpn.data.repository.RemoteRepository;
import com.alriza.vpn.data.repository.RemoteRepository_Factory;
import com.alriza.vpn.di.module.AppModule;
import com.alriza.vpn.di.module.AppModule_ProvideAdManagerObjectFactory;
import com.alriza.vpn.di.module.AppModule_ProvideCoroutineContextFactory;
import com.alriza.vpn.di.module.AppModule_ProvideCountryDaoFactory;
import com.alriza.vpn.di.module.AppModule_ProvideDatabaseFactory;
import com.alriza.vpn.di.module.AppModule_ProvideGsonObjectFactory;
import com.alriza.vpn.di.module.AppModule_ProvideLocalSettingsDaoFactory;
import com.alriza.vpn.di.module.AppModule_ProvideProductDaoFactory;
import com.alriza.vpn.di.module.AppModule_ProvideServerDaoFactory;
import com.alriza.vpn.di.module.AppModule_ProvideServerSettingsDaoFactory;
import com.alriza.vpn.di.module.AppModule_ProvideUserManagerObjectFactory;
import com.alriza.vpn.model.UserManager;
import com.alriza.vpn.presentation.base.BaseFragment;
import com.alriza.vpn.presentation.base.BaseViewModel;
import com.alriza.vpn.presentation.base.BaseViewModel_Factory;
import com.alriza.vpn.presentation.connect.ConnectFragment;
import com.alriza.vpn.presentation.connect.ConnectViewModel;
import com.alriza.vpn.presentation.connect.ConnectViewModel_Factory;
import com.alriza.vpn.presentation.countries.CountriesFragment;
import com.alriza.vpn.presentation.countries.CountriesViewModel;
import com.alriza.vpn.presentation.countries.CountriesViewModel_Factory;
import com.alriza.vpn.presentation.feedback.FeedBackFragment;
import com.alriza.vpn.presentation.feedback.FeedBackViewModel;
import com.alriza.vpn.presentation.feedback.FeedBackViewModel_Factory;
import com.alriza.vpn.presentation.follow.FollowUsFragment;
import com.alriza.vpn.presentation.main.MainActivity;
import com.alriza.vpn.presentation.main.MainViewModel;
import com.alriza.vpn.presentation.main.MainViewModel_Factory;
import com.alriza.vpn.presentation.premium.PremiumFragment;
import com.alriza.vpn.presentation.premium.PremiumViewModel;
import com.alriza.vpn.presentation.premium.PremiumViewModel_Factory;
import com.alriza.vpn.presentation.settings.SettingsFragment;
import com.alriza.vpn.presentation.settings.SettingsViewModel;
import com.alriza.vpn.presentation.settings.SettingsViewModel_Factory;
import com.alriza.vpn.presentation.splash.SplashActivity;
import com.alriza.vpn.presentation.splash.SplashViewModel;
import com.alriza.vpn.presentation.splash.SplashViewModel_Factory;
import com.alriza.vpn.presentation.termsandprivacy.TermsPrivacyFragment;
import com.alriza.vpn.services.DisconnectNotificationService;
import com.alriza.vpn.utils.AdManager;
import com.alriza.vpn.utils.ViewModelFactory;
import com.alriza.vpn.utils.ViewModelFactory_Factory;

import com.alriza.vpn.AlriZa;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Holds one provider per dependency; the fields are set once in the constructor and are then only
 * read, by inject and by the inner subcomponent classes.
 */
public final class DaggerAppComponent {
    /**
     * Cached, and built from the user manager provider, so the generator works with the same user
     * manager instance the application and fragments receive.
     */
    public Provider<ServiceGenerator> serviceGeneratorProvider;

    public Provider<Gson> provideGsonObjectProvider;

    /**
     * Not wrapped in DoubleCheck, so no caching is added here; each get goes through
     * RemoteRepository_Factory with the cached generator and Gson.
     */
    public Provider<RemoteRepository> remoteRepositoryProvider;

    /**
     * Wraps the Application given to the constructor; Dagger's InstanceFactory rejects a null
     * instance, so the builder must be given an application before build.
     */
    public Provider<Application> applicationProvider;

    /**
     * Cached, so all five DAO providers below draw from one database object.
     */
    public Provider<AppDatabase> provideDatabaseProvider;

    public Provider<CountryDao> provideCountryDaoProvider;

    public Provider<ServerDao> provideServerDaoProvider;

    public Provider<ProductDao> provideProductDaoProvider;

    public Provider<LocalSettingsDao> provideLocalSettingsDaoProvider;

    public Provider<ServerSettingsDao> provideServerSettingsDaoProvider;

    /**
     * Not cached here like the remote repository; the five DAOs it is fed are cached, so separate
     * repository objects still share them.
     */
    public Provider<LocalRepository> localRepositoryProvider;

    public Provider<DataRepository> dataRepositoryProvider;

    public Provider<CoroutineContext> provideCoroutineContextProvider;

    public Provider<SplashViewModel> splashViewModelProvider;

    public Provider<BaseViewModel> baseViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<PremiumViewModel> premiumViewModelProvider;

    public Provider<SettingsViewModel> settingsViewModelProvider;

    public Provider<CountriesViewModel> countriesViewModelProvider;

    public Provider<ConnectViewModel> connectViewModelProvider;

    public Provider<FeedBackViewModel> feedBackViewModelProvider;

    public Provider<AdManager> provideAdManagerObjectProvider;

    public Provider<UserManager> provideUserManagerObjectProvider;

    /**
     * Maps each view-model class to its provider; the view-model factory receives this map and
     * answers a request for a class with the provider stored under it.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached, so the splash and main activities and every fragment that takes a factory receive
     * the same object.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Each of these ten providers returns a new subcomponent factory object on every get, bound to
     * this component.
     */
    public Provider<Object> splashActivitySubcomponentFactoryProvider;

    public Provider<Object> mainActivitySubcomponentFactoryProvider;

    public Provider<Object> connectFragmentSubcomponentFactoryProvider;

    public Provider<Object> settingsFragmentSubcomponentFactoryProvider;

    public Provider<Object> countriesFragmentSubcomponentFactoryProvider;

    public Provider<Object> premiumFragmentSubcomponentFactoryProvider;

    public Provider<Object> termsPrivacyFragmentSubcomponentFactoryProvider;

    public Provider<Object> feedBackFragmentSubcomponentFactoryProvider;

    public Provider<Object> followUsFragmentSubcomponentFactoryProvider;

    public Provider<Object> disconnectNotificationServiceSubcomponentFactoryProvider;

    /**
     * Assignment order matters: each factory captures the field values at the moment it is
     * created, so a provider must be assigned before any line that passes it on. Moving the
     * database provider below the DAO lines, for example, would hand those DAO factories null.
     */
    public DaggerAppComponent(AppModule appModuleParam,
                               final Application application,
                               SplashActivitySubcomponentFactoryProvider unused) {

        // These providers keep only a reference to this component and read its fields when a
        // screen is injected, so they can be created first while later fields are still null.
        this.splashActivitySubcomponentFactoryProvider =
                new SplashActivitySubcomponentFactoryProvider(this);
        this.mainActivitySubcomponentFactoryProvider =
                new MainActivitySubcomponentFactoryProvider(this);
        this.connectFragmentSubcomponentFactoryProvider =
                new ConnectFragmentSubcomponentFactoryProvider(this);
        this.settingsFragmentSubcomponentFactoryProvider =
                new SettingsFragmentSubcomponentFactoryProvider(this);
        this.countriesFragmentSubcomponentFactoryProvider =
                new CountriesFragmentSubcomponentFactoryProvider(this);
        this.premiumFragmentSubcomponentFactoryProvider =
                new PremiumFragmentSubcomponentFactoryProvider(this);
        this.termsPrivacyFragmentSubcomponentFactoryProvider =
                new TermsPrivacyFragmentSubcomponentFactoryProvider(this);
        this.feedBackFragmentSubcomponentFactoryProvider =
                new FeedBackFragmentSubcomponentFactoryProvider(this);
        this.followUsFragmentSubcomponentFactoryProvider =
                new FollowUsFragmentSubcomponentFactoryProvider(this);
        this.disconnectNotificationServiceSubcomponentFactoryProvider =
                new DisconnectNotificationServiceSubcomponentFactoryProvider(this);
        // DoubleCheck caches the first result. The ad manager, user manager, service generator,
        // Gson, database, DAOs, coroutine context and view-model factory are each made at most
        // once per component.
        this.provideAdManagerObjectProvider =
                DoubleCheck.provider(
                        new AppModule_ProvideAdManagerObjectFactory(appModuleParam));
        // No user manager is created on this line; DoubleCheck only calls the inner factory on the
        // first get and returns that object afterwards.
        this.provideUserManagerObjectProvider =
                DoubleCheck.provider(
                        new AppModule_ProvideUserManagerObjectFactory(appModuleParam));
        // Needs provideUserManagerObjectProvider from the line above. It is passed as a provider,
        // so no user manager is created while wiring.
        this.serviceGeneratorProvider =
                DoubleCheck.provider(
                        ServiceGenerator_Factory.create(provideUserManagerObjectProvider));
        // Gson is cached and shared by the remote repository and all eight view-model factories.
        this.provideGsonObjectProvider =
                DoubleCheck.provider(new AppModule_ProvideGsonObjectFactory(appModuleParam));
        this.remoteRepositoryProvider =
                RemoteRepository_Factory.create(serviceGeneratorProvider, provideGsonObjectProvider);
        this.applicationProvider = InstanceFactory.create(application);
        // The database needs the application provider from the line above, and the five DAO
        // providers that follow need this one.
        this.provideDatabaseProvider =
                DoubleCheck.provider(
                        new AppModule_ProvideDatabaseFactory(appModuleParam, applicationProvider));
        this.provideCountryDaoProvider =
                DoubleCheck.provider(
                        new AppModule_ProvideCountryDaoFactory(
                                appModuleParam, provideDatabaseProvider));
        this.provideServerDaoProvider =
                DoubleCheck.provider(
                        new AppModule_ProvideServerDaoFactory(
                                appModuleParam, provideDatabaseProvider));
        this.provideProductDaoProvider =
                DoubleCheck.provider(
                        new AppModule_ProvideProductDaoFactory(
                                appModuleParam, provideDatabaseProvider));
        this.provideLocalSettingsDaoProvider =
                DoubleCheck.provider(
                        new AppModule_ProvideLocalSettingsDaoFactory(
                                appModuleParam, provideDatabaseProvider));
        this.provideServerSettingsDaoProvider =
                DoubleCheck.provider(
                        new AppModule_ProvideServerSettingsDaoFactory(
                                appModuleParam, provideDatabaseProvider));
        // Combines the five cached DAO providers; the repository object itself is not cached here.
        this.localRepositoryProvider =
                LocalRepository_Factory.create(
                        provideCountryDaoProvider,
                        provideServerDaoProvider,
                        provideProductDaoProvider,
                        provideLocalSettingsDaoProvider,
                        provideServerSettingsDaoProvider);
        // Joins the remote and local repositories; every view-model factory below takes this
        // provider, so it must be assigned before them.
        this.dataRepositoryProvider =
                DataRepository_Factory.create(remoteRepositoryProvider, localRepositoryProvider);
        // Cached, so every view model built by the factories below receives the same coroutine
        // context object.
        this.provideCoroutineContextProvider =
                DoubleCheck.provider(
                        new AppModule_ProvideCoroutineContextFactory(appModuleParam));
        // Each view-model factory receives the same four inputs: data repository, coroutine
        // context, user manager and Gson. None is wrapped in DoubleCheck here, so no caching is
        // added at this level.
        this.splashViewModelProvider =
                new SplashViewModel_Factory(
                        dataRepositoryProvider,
                        provideCoroutineContextProvider,
                        provideUserManagerObjectProvider,
                        provideGsonObjectProvider);
        // BaseViewModel is registered like the screen models, so it can also be requested from the
        // factory by its own class.
        this.baseViewModelProvider =
                new BaseViewModel_Factory(
                        dataRepositoryProvider,
                        provideCoroutineContextProvider,
                        provideUserManagerObjectProvider,
                        provideGsonObjectProvider);
        this.mainViewModelProvider =
                new MainViewModel_Factory(
                        dataRepositoryProvider,
                        provideCoroutineContextProvider,
                        provideUserManagerObjectProvider,
                        provideGsonObjectProvider);
        this.premiumViewModelProvider =
                new PremiumViewModel_Factory(
                        dataRepositoryProvider,
                        provideCoroutineContextProvider,
                        provideUserManagerObjectProvider,
                        provideGsonObjectProvider);
        this.settingsViewModelProvider =
                new SettingsViewModel_Factory(
                        dataRepositoryProvider,
                        provideCoroutineContextProvider,
                        provideUserManagerObjectProvider,
                        provideGsonObjectProvider);
        this.countriesViewModelProvider =
                new CountriesViewModel_Factory(
                        dataRepositoryProvider,
                        provideCoroutineContextProvider,
                        provideUserManagerObjectProvider,
                        provideGsonObjectProvider);
        this.connectViewModelProvider =
                new ConnectViewModel_Factory(
                        dataRepositoryProvider,
                        provideCoroutineContextProvider,
                        provideUserManagerObjectProvider,
                        provideGsonObjectProvider);
        this.feedBackViewModelProvider =
                new FeedBackViewModel_Factory(
                        dataRepositoryProvider,
                        provideCoroutineContextProvider,
                        provideUserManagerObjectProvider,
                        provideGsonObjectProvider);
        // The size hint 8 matches the eight put calls. The raw Provider casts let each typed
        // provider be stored under Provider<ViewModel>. Example: a request for
        // ConnectViewModel.class finds connectViewModelProvider.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
                        .put(SplashViewModel.class, (Provider) splashViewModelProvider)
                        .put(BaseViewModel.class, (Provider) baseViewModelProvider)
                        .put(MainViewModel.class, (Provider) mainViewModelProvider)
                        .put(PremiumViewModel.class, (Provider) premiumViewModelProvider)
                        .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
                        .put(CountriesViewModel.class, (Provider) countriesViewModelProvider)
                        .put(ConnectViewModel.class, (Provider) connectViewModelProvider)
                        .put(FeedBackViewModel.class, (Provider) feedBackViewModelProvider)
                        .build();
        // Created last because it needs the finished map; cached, so every screen shares one
        // ViewModelFactory.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(
                        new ViewModelFactory_Factory(
                                mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Entry point for construction: call application before build; appModule is optional.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills the application's injected fields.
     */
    public void inject(AlriZa instance) {
        // The injector gets the class-keyed factory map and an empty string-keyed map, so lookups
        // go by the injected object's class. A new injector is built on each call to inject.
        instance.androidInjector =
                DispatchingAndroidInjector_Factory.newInstance(
                        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        // Both come from cached providers, so the application holds the same ad and user manager
        // objects that MainActivity and the fragments get later.
        instance.adManager = provideAdManagerObjectProvider.get();
        instance.userManager = provideUserManagerObjectProvider.get();
    }

    /**
     * Collects the two constructor inputs; each setter overwrites any earlier value and returns
     * the builder for chaining.
     */
    public static final class Builder {
        private AppModule appModule;

        private Application application;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        /**
         * A missing module is replaced by a default AppModule. A missing application is not
         * replaced, so the constructor receives null for it.
         */
        public DaggerAppComponent build() {
            if (appModule == null) {
                appModule = new AppModule();
            }
            return new DaggerAppComponent(appModule, application, null);
        }
    }

    /**
     * Builds a new map on each call, keyed by the concrete activity, fragment or service class.
     * Each value is the provider whose get yields that class's subcomponent factory. The linked
     * map keeps insertion order.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map =
                DaggerCollections.newLinkedHashMapWithExpectedSize(10);
        map.put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider);
        map.put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
        map.put(ConnectFragment.class, (Provider) connectFragmentSubcomponentFactoryProvider);
        map.put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider);
        map.put(CountriesFragment.class, (Provider) countriesFragmentSubcomponentFactoryProvider);
        map.put(PremiumFragment.class, (Provider) premiumFragmentSubcomponentFactoryProvider);
        map.put(TermsPrivacyFragment.class, (Provider) termsPrivacyFragmentSubcomponentFactoryProvider);
        map.put(FeedBackFragment.class, (Provider) feedBackFragmentSubcomponentFactoryProvider);
        map.put(FollowUsFragment.class, (Provider) followUsFragmentSubcomponentFactoryProvider);
        map.put(DisconnectNotificationService.class, (Provider) disconnectNotificationServiceSubcomponentFactoryProvider);
        // With ten entries put above, the read-only view is what comes back; callers cannot add or
        // remove entries through it.
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

    /**
     * Makes a new injector for each activity passed to create.
     */
    public final class SplashActivitySubcomponentFactory
            implements AndroidInjector.Factory<SplashActivity> {
        public SplashActivitySubcomponentFactory(SplashActivitySubcomponentFactoryProvider unused) {
        }

        @Override
        public AndroidInjector<SplashActivity> create(SplashActivity instance) {
            return new SplashActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Keeps no reference to the activity; inject reads viewModelFactoryProvider from the enclosing
     * component at call time.
     */
    public final class SplashActivitySubcomponentImpl
            implements AndroidInjector<SplashActivity> {

        public SplashActivitySubcomponentImpl(SplashActivity activity) {
        }

        /**
         * Delegates to the private method; its returned instance is not used here.
         */
        public void inject(SplashActivity instance) {
            injectSplashActivity(instance);
        }

        /**
         * Only the view-model factory is set, and it is the cached shared instance.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            instance.viewModelFactory = viewModelFactoryProvider.get();
            return instance;
        }
    }

    /**
     * Same shape as the splash factory: one new injector per create call.
     */
    public final class MainActivitySubcomponentFactory
            implements AndroidInjector.Factory<MainActivity> {
        public MainActivitySubcomponentFactory(SplashActivitySubcomponentFactoryProvider unused) {
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity instance) {
            return new MainActivitySubcomponentImpl(instance);
        }
    }

    public final class MainActivitySubcomponentImpl implements AndroidInjector<MainActivity> {

        public MainActivitySubcomponentImpl(MainActivity activity) {
        }

        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }

        /**
         * Besides the view-model factory, MainActivity gets the cached ad manager, the same object
         * the application and fragments hold.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            instance.viewModelFactory = viewModelFactoryProvider.get();
            instance.adManager = provideAdManagerObjectProvider.get();
            return instance;
        }
    }

    /**
     * Creates a new injector per connect fragment instance; every injector reads the same
     * enclosing providers.
     */
    public final class ConnectFragmentSubcomponentFactory
            implements AndroidInjector.Factory<ConnectFragment> {
        public ConnectFragmentSubcomponentFactory(SplashActivitySubcomponentFactoryProvider unused) {
        }

        @Override
        public AndroidInjector<ConnectFragment> create(ConnectFragment instance) {
            return new ConnectFragmentSubcomponentImpl(instance);
        }
    }

    public final class ConnectFragmentSubcomponentImpl implements AndroidInjector<ConnectFragment> {

        public ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {
        }

        public void inject(ConnectFragment instance) {
            injectConnectFragment(instance);
        }

        /**
         * The three fields are reached through the BaseFragment type. Each value comes from a
         * cached provider, so every fragment injected this way shares the same ad manager, user
         * manager and view-model factory.
         */
        private ConnectFragment injectConnectFragment(ConnectFragment instance) {
            BaseFragment fragment = instance;
            fragment.adManager = provideAdManagerObjectProvider.get();
            fragment.userManager = provideUserManagerObjectProvider.get();
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            return instance;
        }
    }

    public final class SettingsFragmentSubcomponentFactory
            implements AndroidInjector.Factory<SettingsFragment> {
        public SettingsFragmentSubcomponentFactory(SplashActivitySubcomponentFactoryProvider unused) {
        }

        @Override
        public AndroidInjector<SettingsFragment> create(SettingsFragment instance) {
            return new SettingsFragmentSubcomponentImpl(instance);
        }
    }

    public final class SettingsFragmentSubcomponentImpl implements AndroidInjector<SettingsFragment> {

        public SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
        }

        public void inject(SettingsFragment instance) {
            injectSettingsFragment(instance);
        }

        /**
         * Same three BaseFragment fields as the connect fragment, from the same cached providers.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            BaseFragment fragment = instance;
            fragment.adManager = provideAdManagerObjectProvider.get();
            fragment.userManager = provideUserManagerObjectProvider.get();
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            return instance;
        }
    }

    public final class CountriesFragmentSubcomponentFactory
            implements AndroidInjector.Factory<CountriesFragment> {
        public CountriesFragmentSubcomponentFactory(SplashActivitySubcomponentFactoryProvider unused) {
        }

        @Override
        public AndroidInjector<CountriesFragment> create(CountriesFragment instance) {
            return new CountriesFragmentSubcomponentImpl(instance);
        }
    }

    public final class CountriesFragmentSubcomponentImpl
            implements AndroidInjector<CountriesFragment> {

        public CountriesFragmentSubcomponentImpl(CountriesFragment fragment) {
        }

        public void inject(CountriesFragment instance) {
            injectCountriesFragment(instance);
        }

        /**
         * Sets the shared BaseFragment fields the same way as the connect and settings fragments.
         */
        private CountriesFragment injectCountriesFragment(CountriesFragment instance) {
            BaseFragment fragment = instance;
            fragment.adManager = provideAdManagerObjectProvider.get();
            fragment.userManager = provideUserManagerObjectProvider.get();
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            return instance;
        }
    }

    public final class PremiumFragmentSubcomponentFactory
            implements AndroidInjector.Factory<PremiumFragment> {
        public PremiumFragmentSubcomponentFactory(SplashActivitySubcomponentFactoryProvider unused) {
        }

        @Override
        public AndroidInjector<PremiumFragment> create(PremiumFragment instance) {
            return new PremiumFragmentSubcomponentImpl(instance);
        }
    }

    public final class PremiumFragmentSubcomponentImpl implements AndroidInjector<PremiumFragment> {

        public PremiumFragmentSubcomponentImpl(PremiumFragment fragment) {
        }

        public void inject(PremiumFragment instance) {
            injectPremiumFragment(instance);
        }

        /**
         * Same three cached values as the other fragments, written through the BaseFragment type.
         */
        private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
            BaseFragment fragment = instance;
            fragment.adManager = provideAdManagerObjectProvider.get();
            fragment.userManager = provideUserManagerObjectProvider.get();
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            return instance;
        }
    }

    public final class TermsPrivacyFragmentSubcomponentFactory
            implements AndroidInjector.Factory<TermsPrivacyFragment> {
        public TermsPrivacyFragmentSubcomponentFactory(SplashActivitySubcomponentFactoryProvider unused) {
        }

        @Override
        public AndroidInjector<TermsPrivacyFragment> create(TermsPrivacyFragment instance) {
            return new TermsPrivacyFragmentSubcomponentImpl(instance);
        }
    }

    public final class TermsPrivacyFragmentSubcomponentImpl
            implements AndroidInjector<TermsPrivacyFragment> {

        public TermsPrivacyFragmentSubcomponentImpl(TermsPrivacyFragment fragment) {
        }

        public void inject(TermsPrivacyFragment instance) {
            injectTermsPrivacyFragment(instance);
        }

        /**
         * Sets no fields; the fragment is returned as it came in.
         */
        private TermsPrivacyFragment injectTermsPrivacyFragment(TermsPrivacyFragment instance) {
            return instance;
        }
    }

    public final class FeedBackFragmentSubcomponentFactory
            implements AndroidInjector.Factory<FeedBackFragment> {
        public FeedBackFragmentSubcomponentFactory(SplashActivitySubcomponentFactoryProvider unused) {
        }

        @Override
        public AndroidInjector<FeedBackFragment> create(FeedBackFragment instance) {
            return new FeedBackFragmentSubcomponentImpl(instance);
        }
    }

    public final class FeedBackFragmentSubcomponentImpl
            implements AndroidInjector<FeedBackFragment> {

        public FeedBackFragmentSubcomponentImpl(FeedBackFragment fragment) {
        }

        public void inject(FeedBackFragment instance) {
            injectFeedBackFragment(instance);
        }

        /**
         * Fills the same three BaseFragment fields from the component's cached providers.
         */
        private FeedBackFragment injectFeedBackFragment(FeedBackFragment instance) {
            BaseFragment fragment = instance;
            fragment.adManager = provideAdManagerObjectProvider.get();
            fragment.userManager = provideUserManagerObjectProvider.get();
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            return instance;
        }
    }

    public final class FollowUsFragmentSubcomponentFactory
            implements AndroidInjector.Factory<FollowUsFragment> {
        public FollowUsFragmentSubcomponentFactory(SplashActivitySubcomponentFactoryProvider unused) {
        }

        @Override
        public AndroidInjector<FollowUsFragment> create(FollowUsFragment instance) {
            return new FollowUsFragmentSubcomponentImpl(instance);
        }
    }

    public final class FollowUsFragmentSubcomponentImpl
            implements AndroidInjector<FollowUsFragment> {

        public FollowUsFragmentSubcomponentImpl(FollowUsFragment fragment) {
        }

        public void inject(FollowUsFragment instance) {
            injectFollowUsFragment(instance);
        }

        /**
         * Same three cached BaseFragment fields as the other fragments.
         */
        private FollowUsFragment injectFollowUsFragment(FollowUsFragment instance) {
            BaseFragment fragment = instance;
            fragment.adManager = provideAdManagerObjectProvider.get();
            fragment.userManager = provideUserManagerObjectProvider.get();
            fragment.viewModelFactory = viewModelFactoryProvider.get();
            return instance;
        }
    }

    public final class DisconnectNotificationServiceSubcomponentFactory
            implements AndroidInjector.Factory<DisconnectNotificationService> {
        public DisconnectNotificationServiceSubcomponentFactory(SplashActivitySubcomponentFactoryProvider unused) {
        }

        @Override
        public AndroidInjector<DisconnectNotificationService> create(
                DisconnectNotificationService instance) {
            return new DisconnectNotificationServiceSubcomponentImpl(instance);
        }
    }

    public final class DisconnectNotificationServiceSubcomponentImpl
            implements AndroidInjector<DisconnectNotificationService> {

        public DisconnectNotificationServiceSubcomponentImpl(DisconnectNotificationService service) {
        }

        /**
         * Sets nothing on the service.
         */
        public void inject(DisconnectNotificationService service) {
        }
    }
}
