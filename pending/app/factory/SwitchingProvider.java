/*
 * Serves seventeen kinds of object through one InstanceProvider type: the providerId fixed at
 * construction picks a switch case, and get() reads the matching provider field of the shared
 * AppComponent, casts the result, passes it to c_2.b and returns it. Cases 3 and 7 instead build a
 * new object on each call. Several SwitchingProvider instances can share one component, each with
 * its own id.
 */
package app.factory;

import android.app.Application;

import com.bumptech.glide.c_2;

import data.AppClient;
import data.Dao;
import data.DeviceRepository;
import data.NetworkApi;
import data.ObserveScheduler;
import data.RemoteRepository;
import data.UseCase;
import data.WebSocketClient;

import database.AppDatabase;

import io.reactivex.internal.operators.flowable.i_2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import platform.PlatformInfo;

import prefs.Preferences;

import provider.InstanceProvider;

import repository.Repository;

import schedule.IntervalConfig;

public final class SwitchingProvider implements InstanceProvider {
   /**
    * Selects the case in get(); ids 0 to 16 have their own case, and every other value, negative
    * ones included, falls to the default.
    */
   public final int providerId;
   public final AppComponent component;

   public SwitchingProvider(AppComponent component, int providerId) {
      this.providerId = providerId;
      this.component = component;
   }

   @Override
   public final Object get() {
      // Each cast assumes the component's provider returns that type; if it does not, get() throws
      // ClassCastException before c_2.b runs.
      switch (this.providerId) {
         case 0: {
            AppDatabase database = (AppDatabase) this.component.databaseProvider.get();
            c_2.b(database);
            return database;
         }
         case 1: {
            Dao dao = (Dao) this.component.daoProvider.get();
            c_2.b(dao);
            return dao;
         }
         case 2: {
            // Cases 2 and 13 both cast to i_2 but read different fields, schedulerProvider here
            // and subscribeSchedulerProvider there.
            i_2 scheduler = (i_2) this.component.schedulerProvider.get();
            c_2.b(scheduler);
            return scheduler;
         }
         case 3: {
            // getClass is called only for its effect: a null prefsModule throws
            // NullPointerException here, although the value built below does not use it.
            this.component.prefsModule.getClass();
            // Interval of one day, in milliseconds
            long toMillis = TimeUnit.DAYS.toMillis(1L);
            // TimeUnit.DAYS.toMillis(1L) is 86,400,000, so each call returns a fresh
            // IntervalConfig(1, 86400000).
            return new IntervalConfig(1L, toMillis);
         }
         case 4: {
            Application application = (Application) this.component.contextProvider.get();
            c_2.b(application);
            return application;
         }
         case 5: {
            // Cases 5 and 12 both return an Executor, taken from notificationProvider here and
            // from workManagerProvider in case 12.
            Executor executor = (Executor) this.component.notificationProvider.get();
            c_2.b(executor);
            return executor;
         }
         case 6: {
            DeviceRepository deviceRepository = (DeviceRepository) this.component.deviceRepositoryProvider.get();
            c_2.b(deviceRepository);
            return deviceRepository;
         }
         case 7: {
            // As in case 3, getClass only checks analyticsModule for null; the PlatformInfo
            // returned is built without it.
            this.component.analyticsModule.getClass();
            return new PlatformInfo();
         }
         case 8: {
            WebSocketClient webSocketClient = (WebSocketClient) this.component.webSocketProvider.get();
            c_2.b(webSocketClient);
            return webSocketClient;
         }
         case 9: {
            Preferences preferences = (Preferences) this.component.preferenceProvider.get();
            c_2.b(preferences);
            return preferences;
         }
         case 10: {
            Repository repository = (Repository) this.component.repositoryProvider.get();
            c_2.b(repository);
            return repository;
         }
         case 11: {
            RemoteRepository remoteRepository = (RemoteRepository) this.component.remoteRepositoryProvider.get();
            c_2.b(remoteRepository);
            return remoteRepository;
         }
         case 12: {
            Executor executor = (Executor) this.component.workManagerProvider.get();
            c_2.b(executor);
            return executor;
         }
         case 13: {
            i_2 scheduler = (i_2) this.component.subscribeSchedulerProvider.get();
            c_2.b(scheduler);
            return scheduler;
         }
         case 14: {
            ObserveScheduler observeScheduler = (ObserveScheduler) this.component.observeSchedulerProvider.get();
            c_2.b(observeScheduler);
            return observeScheduler;
         }
         case 15: {
            AppClient client = (AppClient) this.component.clientProvider.get();
            c_2.b(client);
            return client;
         }
         case 16: {
            UseCase useCase = (UseCase) this.component.useCaseProvider.get();
            c_2.b(useCase);
            return useCase;
         }
         default: {
            // Reached for id 17 and for any id outside 0 to 16, so an unexpected id also yields
            // the NetworkApi rather than an error.
            NetworkApi networkApi = (NetworkApi) this.component.networkApiProvider.get();
            c_2.b(networkApi);
            return networkApi;
         }
      }
   }
}
