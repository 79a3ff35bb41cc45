/*
 * Builds, once in the constructor, a graph of providers that the rest of the app reads through
 * public fields, and SwitchingProvider reads many of them by field. Each provider wraps a factory
 * that pairs a module with an integer selector, or with other providers it depends on, and most
 * are then wrapped by CachedProvider.of. Because factories are handed earlier providers, the
 * construction order is fixed: a provider must be assigned before any later line passes it on.
 */
package app.di2;

import analytics.AnalyticsModule;

import application.ApplicationModule;

import caching.CachedProvider;

import com.google.common.reflect.j_2;

import common.StorageModule;

import core.CoreModule;

import data.DependentFactory;
import data.ProviderFactory;
import data.TripleDependencyFactory;

import inject.Provider;

import modules.ApplicationModuleFactory;
import modules.CoreModuleFactory;
import modules.DaoModule;
import modules.DaoModuleFactory;
import modules.HttpModuleFactory;
import modules.IndexedFactory;
import modules.LocalModule;
import modules.LocalModuleFactory;
import modules.StorageModuleFactory;

import ratelimit.RateLimiterFactory;

public final class AppComponent {
    public final CoreModule coreModule;
    public final AnalyticsModule analyticsModule;
    public final Provider applicationProvider;
    public final Provider apiServiceProvider;
    public final Provider databaseProvider;
    public final Provider httpDependencyProvider;
    public final Provider httpBaseProvider;
    public final Provider repositoryProvider;
    public final Provider historyDaoProvider;
    public final Provider bookmarkDaoProvider;
    public final Provider settingsManagerProvider;
    public final Provider localDataSourceProvider;
    public final Provider sessionDataSourceProvider;
    public final Provider dateUtilsProvider;
    public final IndexedFactory coreFactory;
    public final Provider syncServiceProvider;
    public final Provider notifierProvider;
    public final Provider featureFlagsProvider;
    public final Provider clockProvider;

    /**
     * Two parameters share the CoreModule type and two share AnalyticsModule, so swapping
     * serviceModule with coreModule, or historyModule with analyticsModule, at a call site still
     * compiles. Only coreModule and analyticsModule are kept in fields, while the other two only
     * feed factories below.
     */
    public AppComponent(
            j_2 databaseModule,
            j_2 httpModule,
            ApplicationModule applicationModule,
            AnalyticsModule historyModule,
            DaoModule daoModule,
            StorageModule storageModule,
            CoreModule serviceModule,
            CoreModule coreModule,
            AnalyticsModule analyticsModule,
            LocalModule localModule) {
        this.coreModule = coreModule;
        this.analyticsModule = analyticsModule;
        // Assigned first because apiServiceProvider, historyDaoProvider and the three
        // CoreModuleFactory providers all take it; reading a blank final field before this
        // assignment would not compile.
        applicationProvider = CachedProvider.of(new ApplicationModuleFactory(applicationModule, 1));
        apiServiceProvider = CachedProvider.of(new ProviderFactory(applicationProvider, 2));
        // Kept as a local because only databaseProvider on the next line uses it.
        Provider databaseSourceProvider = CachedProvider.of(new IndexedFactory(0, databaseModule));
        databaseProvider = CachedProvider.of(new DependentFactory(databaseModule, databaseSourceProvider, 3));
        // The three HttpModuleFactory providers differ only in the selectors 1, 0 and 2, and all
        // three must exist before repositoryProvider combines them.
        httpDependencyProvider = CachedProvider.of(new HttpModuleFactory(httpModule, 1));
        httpBaseProvider = CachedProvider.of(new HttpModuleFactory(httpModule, 0));
        Provider httpExtraProvider = CachedProvider.of(new HttpModuleFactory(httpModule, 2));
        repositoryProvider = CachedProvider.of(new TripleDependencyFactory(httpDependencyProvider, httpBaseProvider, httpExtraProvider, 1));
        historyDaoProvider = CachedProvider.of(new DependentFactory(historyModule, applicationProvider, 2));
        bookmarkDaoProvider = CachedProvider.of(new DaoModuleFactory(daoModule, 0));
        settingsManagerProvider = CachedProvider.of(new DaoModuleFactory(daoModule, 1));
        localDataSourceProvider = CachedProvider.of(new LocalModuleFactory(localModule, 0));
        // Depends on localDataSourceProvider, so the line above has to run first.
        sessionDataSourceProvider = CachedProvider.of(new StorageModuleFactory(storageModule, localDataSourceProvider, 1));
        CachedProvider.of(new StorageModuleFactory(storageModule, sessionDataSourceProvider, 0));
        dateUtilsProvider = CachedProvider.of(new LocalModuleFactory(localModule, 1));
        Provider syncSourceProvider = CachedProvider.of(new CoreModuleFactory(serviceModule, applicationProvider, 0));
        // Passed directly into two factories, for syncServiceProvider and featureFlagsProvider,
        // without a CachedProvider.of wrapper.
        coreFactory = new IndexedFactory(2, coreModule);
        syncServiceProvider = CachedProvider.of(new TripleDependencyFactory(syncSourceProvider, applicationProvider, coreFactory, 0));
        Provider notifierSourceProvider = CachedProvider.of(new CoreModuleFactory(serviceModule, applicationProvider, 1));
        notifierProvider = CachedProvider.of(new ProviderFactory(notifierSourceProvider, 1));
        CachedProvider.of(RateLimiterFactory.INSTANCE);
        Provider featureFlagsSourceProvider = CachedProvider.of(new CoreModuleFactory(serviceModule, applicationProvider, 2));
        // Uses the two-argument DependentFactory form, with no integer selector, unlike the other
        // DependentFactory calls above.
        featureFlagsProvider = CachedProvider.of(new DependentFactory(featureFlagsSourceProvider, coreFactory));
        clockProvider = CachedProvider.of(new ApplicationModuleFactory(applicationModule, 0));
    }
}
