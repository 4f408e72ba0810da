/*
 * Assembles the app's object graph: each public provider field wraps a factory built from one of
 * the constructor's modules or from providers made earlier, and every provider except
 * adapterFactory passes through CachingProviders.cached. Statement order is dependency order,
 * since later factories take earlier fields such as contextProvider as input. After construction
 * SwitchingProvider reads these fields by number and casts what they return.
 */
package app.factory;

import app.billing.event.EventModule;

import app.config.flags.ContextModule;
import app.config.flags.NetworkModule;
import app.config.flags.NotificationModule;
import app.config.flags.OverlayRouter;
import app.config.flags.PlatformUtils;
import app.config.flags.PrefsModule;

import app.media3.Adapter;

import background.ExecutorModule;

import data.CombinedFactory;
import data.CompositeFactory;
import data.DerivedFactory;

import factories.ClientModule;
import factories.ClientModuleFactory;
import factories.EventModuleFactory;
import factories.ExecutorModuleFactory;
import factories.NotificationModuleFactory;
import factories.OverlayRouterFactory;
import factories.PlatformUtilsFactory;

import inject.CachingProviders;
import inject.ModuleProvider;

import provider.InstanceProvider;

import schedule.ScheduleFactory;

public final class AppComponent {
   /**
    * Set from the platformUtils argument, not from the Adapter parameter named analyticsModule;
    * SwitchingProvider calls getClass on it, so a null value fails there.
    */
   public final PlatformUtils analyticsModule;

   /**
    * Set from preferencesModule, not from the PlatformUtils parameter named prefsModule, which
    * goes to the PlatformUtilsFactory providers instead.
    */
   public final PrefsModule prefsModule;

   public final InstanceProvider contextProvider;

   public final InstanceProvider clientProvider;

   public final InstanceProvider repositoryProvider;

   public final InstanceProvider gsonProvider;

   public final InstanceProvider okHttpProvider;

   public final InstanceProvider networkApiProvider;

   public final InstanceProvider schedulerProvider;

   public final InstanceProvider subscribeSchedulerProvider;

   public final InstanceProvider observeSchedulerProvider;

   public final InstanceProvider databaseProvider;

   public final InstanceProvider daoProvider;

   public final InstanceProvider preferenceProvider;

   /**
    * The one provider field kept as a bare ModuleProvider rather than wrapped by
    * CachingProviders.cached; deviceRepositoryProvider and useCaseProvider both receive this same
    * instance.
    */
   public final ModuleProvider adapterFactory;

   public final InstanceProvider deviceRepositoryProvider;

   public final InstanceProvider remoteRepositoryProvider;

   public final InstanceProvider useCaseProvider;

   public final InstanceProvider webSocketProvider;

   public final InstanceProvider workManagerProvider;

   public final InstanceProvider notificationProvider;

   /**
    * Two parameters share the PlatformUtils type, so swapping prefsModule and platformUtils at a
    * call site still compiles but changes which object each field and factory gets.
    */
   public AppComponent(
      ContextModule contextModule,
      OverlayRouter dataModule,
      Adapter analyticsModule,
      NetworkModule networkModule,
      ClientModule clientModule,
      PlatformUtils prefsModule,
      NotificationModule notificationModule,
      PlatformUtils platformUtils,
      PrefsModule preferencesModule,
      EventModule eventModule,
      ExecutorModule executorModule
   ) {
      this.analyticsModule = platformUtils;
      this.prefsModule = preferencesModule;
      // Must stay ahead of clientProvider, schedulerProvider and the NotificationModuleFactory
      // providers, which read this.contextProvider, because Java rejects reading a final field
      // before it is assigned.
      this.contextProvider = CachingProviders.cached(new ModuleProvider(analyticsModule, 2));
      this.clientProvider = CachingProviders.cached(new DerivedFactory(this.contextProvider, 2));
      InstanceProvider contextSource = CachingProviders.cached(new ModuleProvider(contextModule, 3));
      this.repositoryProvider = CachingProviders.cached(new CombinedFactory(contextModule, contextSource, 3));
      // One dataModule yields three providers that differ only by their int (1, 0, 2); all three
      // must exist before networkApiProvider combines them.
      this.gsonProvider = CachingProviders.cached(new OverlayRouterFactory(dataModule, 1));
      this.okHttpProvider = CachingProviders.cached(new OverlayRouterFactory(dataModule, 0));
      InstanceProvider routerProvider = CachingProviders.cached(new OverlayRouterFactory(dataModule, 2));
      this.networkApiProvider = CachingProviders.cached(new CompositeFactory(this.gsonProvider, this.okHttpProvider, routerProvider, 1));
      this.schedulerProvider = CachingProviders.cached(new CombinedFactory(networkModule, this.contextProvider, 2));
      this.subscribeSchedulerProvider = CachingProviders.cached(new ClientModuleFactory(clientModule, 0));
      this.observeSchedulerProvider = CachingProviders.cached(new ClientModuleFactory(clientModule, 1));
      // Built before daoProvider, which layers a PlatformUtilsFactory over it using the
      // prefsModule parameter.
      this.databaseProvider = CachingProviders.cached(new EventModuleFactory(eventModule, 0));
      this.daoProvider = CachingProviders.cached(new PlatformUtilsFactory(prefsModule, this.databaseProvider, 1));
      CachingProviders.cached(new PlatformUtilsFactory(prefsModule, this.daoProvider, 0));
      this.preferenceProvider = CachingProviders.cached(new EventModuleFactory(eventModule, 1));
      // The three NotificationModuleFactory providers differ only by their int (0, 1, 2), each
      // takes contextProvider, and they feed deviceRepositoryProvider, remoteRepositoryProvider
      // and useCaseProvider in that order.
      InstanceProvider deviceSourceProvider = CachingProviders.cached(new NotificationModuleFactory(notificationModule, this.contextProvider, 0));
      this.adapterFactory = new ModuleProvider(platformUtils, 5);
      this.deviceRepositoryProvider = CachingProviders.cached(new CompositeFactory(deviceSourceProvider, this.contextProvider, this.adapterFactory, 0));
      InstanceProvider remoteSourceProvider = CachingProviders.cached(new NotificationModuleFactory(notificationModule, this.contextProvider, 1));
      this.remoteRepositoryProvider = CachingProviders.cached(new DerivedFactory(remoteSourceProvider, 1));
      CachingProviders.cached(ScheduleFactory.INSTANCE);
      InstanceProvider useCaseSourceProvider = CachingProviders.cached(new NotificationModuleFactory(notificationModule, this.contextProvider, 2));
      this.useCaseProvider = CachingProviders.cached(new CombinedFactory(useCaseSourceProvider, this.adapterFactory));
      // Of the three executorModule providers (ints 0, 2, 1), only the one with 0 is combined,
      // with the Adapter, into webSocketProvider; the other two are stored directly.
      InstanceProvider webSocketSourceProvider = CachingProviders.cached(new ExecutorModuleFactory(executorModule, 0));
      this.webSocketProvider = CachingProviders.cached(new CombinedFactory(analyticsModule, webSocketSourceProvider, 1));
      this.workManagerProvider = CachingProviders.cached(new ExecutorModuleFactory(executorModule, 2));
      this.notificationProvider = CachingProviders.cached(new ExecutorModuleFactory(executorModule, 1));
   }
}
