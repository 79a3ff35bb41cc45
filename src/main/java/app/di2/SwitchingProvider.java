/*
 * Hands out one object from an AppComponent through a single Provider.get switch, with the object
 * chosen by an index fixed at construction. Most cases read one of the component's provider
 * fields, cast the result to its expected type and pass it through
 * CoroutineScopeUtils.checkNotNull with the same message before returning it. Cases 3 and 6
 * instead build a new object on every call, and any index outside 0 to 14 returns the repository.
 */
package app.di2;

import android.app.Application;

import appscope.ApplicationScope;

import coroutines.CoroutineScopeUtils;

import dao.Dao;

import data.ApiServiceLegacy;
import data.Clock;
import data.HttpNotifier;
import data.HttpRepository;
import data.RemoteFeatureFlags;
import data.SessionDataSource;
import data.SettingsManager;
import data.SyncService;

import database.AppDatabase;

import datetime.DateUtils;

import inject.Provider;

import local.LocalDataSource;

import ratelimit.ApplicationForegroundRateLimiter;

import java.util.concurrent.TimeUnit;

public final class SwitchingProvider implements Provider {
    public final AppComponent component;
    /**
     * Mapping: 0 local data source, 1 session data source, 2 history dao, 3 rate limiter, 4
     * application, 5 sync service, 6 application scope, 7 clock, 8 date utils, 9 database, 10
     * notifier, 11 api service, 12 bookmark dao, 13 settings manager, 14 feature flags. Every
     * other value, negative ones included, falls to the repository.
     */
    public final int index;

    public SwitchingProvider(
            AppComponent component,
            int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final Object get() {
        AppComponent component = this.component;
        switch (this.index) {
            case 0: {
                // The cast runs before the null check, so a provider returning the wrong type
                // fails here with ClassCastException, while a null passes the cast and reaches
                // checkNotNull. Every provider-backed case below follows this order.
                LocalDataSource localDataSource = (LocalDataSource) component.localDataSourceProvider.get();
                CoroutineScopeUtils.checkNotNull(localDataSource, "Cannot return null from a non-@Nullable component method");
                return localDataSource;
            }
            case 1: {
                SessionDataSource sessionDataSource = (SessionDataSource) component.sessionDataSourceProvider.get();
                CoroutineScopeUtils.checkNotNull(sessionDataSource, "Cannot return null from a non-@Nullable component method");
                return sessionDataSource;
            }
            case 2: {
                Dao historyDao = (Dao) component.historyDaoProvider.get();
                CoroutineScopeUtils.checkNotNull(historyDao, "Cannot return null from a non-@Nullable component method");
                return historyDao;
            }
            case 3: {
                // Allows one application-foreground event per day
                long toMillis = TimeUnit.DAYS.toMillis(1L);
                // TimeUnit.DAYS.toMillis(1L) is 86,400,000, passed as the third argument after the
                // key and the count 1L. The limiter is built with new on each get, so two calls on
                // an index-3 provider return two separate objects.
                return new ApplicationForegroundRateLimiter("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", 1L, toMillis);
            }
            case 4: {
                Application application = (Application) component.applicationProvider.get();
                CoroutineScopeUtils.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
                return application;
            }
            case 5: {
                SyncService syncService = (SyncService) component.syncServiceProvider.get();
                CoroutineScopeUtils.checkNotNull(syncService, "Cannot return null from a non-@Nullable component method");
                return syncService;
            }
            case 6:
                // There is no null check here, since a constructor call never yields null; like
                // case 3, each call creates a fresh instance.
                return new ApplicationScope();
            case 7: {
                Clock clock = (Clock) component.clockProvider.get();
                CoroutineScopeUtils.checkNotNull(clock, "Cannot return null from a non-@Nullable component method");
                return clock;
            }
            case 8: {
                DateUtils dateUtils = (DateUtils) component.dateUtilsProvider.get();
                CoroutineScopeUtils.checkNotNull(dateUtils, "Cannot return null from a non-@Nullable component method");
                return dateUtils;
            }
            case 9: {
                AppDatabase database = (AppDatabase) component.databaseProvider.get();
                CoroutineScopeUtils.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
                return database;
            }
            case 10: {
                HttpNotifier notifier = (HttpNotifier) component.notifierProvider.get();
                CoroutineScopeUtils.checkNotNull(notifier, "Cannot return null from a non-@Nullable component method");
                return notifier;
            }
            case 11: {
                ApiServiceLegacy apiService = (ApiServiceLegacy) component.apiServiceProvider.get();
                CoroutineScopeUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
                return apiService;
            }
            case 12: {
                Dao bookmarkDao = (Dao) component.bookmarkDaoProvider.get();
                CoroutineScopeUtils.checkNotNull(bookmarkDao, "Cannot return null from a non-@Nullable component method");
                return bookmarkDao;
            }
            case 13: {
                SettingsManager settingsManager = (SettingsManager) component.settingsManagerProvider.get();
                CoroutineScopeUtils.checkNotNull(settingsManager, "Cannot return null from a non-@Nullable component method");
                return settingsManager;
            }
            case 14: {
                RemoteFeatureFlags featureFlags = (RemoteFeatureFlags) component.featureFlagsProvider.get();
                CoroutineScopeUtils.checkNotNull(featureFlags, "Cannot return null from a non-@Nullable component method");
                return featureFlags;
            }
            // Covers index 15 and any other value not listed above, so a mistyped index silently
            // yields the repository instead of failing.
            default: {
                HttpRepository repository = (HttpRepository) component.repositoryProvider.get();
                CoroutineScopeUtils.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
        }
    }
}
