/*
 * Builds the app's object graph itself, with each binding held as a javax.inject Provider field.
 * Most are wrapped in Dagger's DoubleCheck, so the first get() builds the object and later calls
 * return that same object. A provider passed outside a lambda is read while this class
 * initialises. Kotlin runs property initialisers in order, so such a provider must be declared
 * above its user, or the user gets null. The overrides at the bottom hand these instances to the
 * component interfaces. injectApp builds the start-up task set and gives it to the Application.
 */
package app.component

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.di.ActionInvoker
import app.di.GsonFactory
import app.di.ServiceFactory
import app.di.TaskManagerProvider
import app.logger.LoggerChannelProvider
import appcontext.ContextHolder
import com.fenrozo.android.gson.CollectionSkipNullAdapterFactory
import entrypoints.StorageEntryPoint
import entrypoints.StorageService
import resources.ResourceProvider
import tasks.TaskManager
import tasks.TasksRegistry
import app.applink.AppLinkChannelImpl
import app.build.AppBuildInfo
import app.deeplink.screen.FlutterDeeplinkFragmentFactory
import app.deeplink.screen.UriDeeplinkParser
import app.deeplink2.FlutterDeepLink
import app.deeplink4.DeeplinkParser
import app.deeplink4.DeeplinkRouter
import app.flutter.StartUpChannelHandler
import app.flutter2.FlutterEngineHolder
import app.flutter2.FlutterEngineHolderImpl
import app.history.UndoStack
import app.history.UndoStackImpl
import app.model2.ParcelableMarker
import app.navigation.channel.NavigationIntentChannelImpl
import app.navigation.model.RouteProvider
import app.navigation.result.NavigationResultChannel
import app.auth.api.FeatureProvider
import app.toggles.ProviderFactory
import app.prefs.NotificationPrefs
import applinkchannel.AppLinkChannel
import channel.BaseNavigationChannel
import channels.ChannelBase
import com.fenrozo.android.remote.parse.adapter.RuntimeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.TypeAdapterFactory
import common.TypeAdapterEntry
import connection.Connection
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import deeplink2.DeeplinkFragmentFactory
import dependencies.DependencyContainer
import di.AppComponent
import dispatchers.DispatchersFactory
import feature.FeatureToggles
import flutter.FlutterChannel
import flutter.FlutterIntents
import flutter.navigation_stack.NavigationStackChannel
import flutter.navigation_stack.ScreenAdapterProvider
import startup.FlutterEngineStartup
import initializer.NotificationInitTask
import javax.inject.Provider
import navigation_result.NavigationResultChannelImpl
import notifications.NotificationHelper
import ru.valtenia.ValteniaApp
import splash.di.SplashComponent
import delegate.DelegateHolder
import delegate.StartupRunner
import app.intent.IntentFactory
import app.navigation.NavigationIntentFactory
import app.notification.FlutterNotificationManagerImpl
import app.notification.NotificationDisplayerImpl
import app.notification.NotificationDisplayerProvider
import app.notification.startup.NotificationChannelInitializer
import com.fenrozo.android.service.short_task.ShortTaskCreator
import com.fenrozo.android.service.short_task.ShortTaskJob
import com.fenrozo.android.service.short_task.TaskScheduler
import messaging.MessagingDependencies
import messaging.TokenManager
import messaging.TopicManager
import notification.NotificationChannelImpl
import notificationapi.IdGenerator
import notificationapi.PushForwarder
import notificationapi.PushModule
import notificationapi.TokenListener
import preferences.PreferencesFactory
import ru.valtenia.flutter_public.channels.notification.FlutterNotificationAction
import shorttask.ShortTaskComponent
import shorttask.ShortTaskFactory
import app.channel.ChannelAction
import app.freshchat.FreshChatChannelImpl
import app.freshchat2.FreshChatManagerImpl
import app.freshchat2.FreshChatReceiver
import app.freshchat3.FreshChatStartupTask
import app.notification.TokenForwarder
import app.feature.ToggleProviderFactory
import app.feature.ToggleRequest
import app.features.FeaturesApi
import app.network.CallAdapterFactory
import app.network.ErrorHandler
import app.network.ErrorMessageProvider
import app.network.FlutterNetworkChannel
import app.network.NetworkInterceptor
import app.network.PersistentCookieJar
import app.network.PreferencesCookieStorage
import app.network.UserAgentInterceptor
import app.network.UserAgentProviderImpl
import app.pagecache.HostProvider
import app.pagecache.CookieStorage
import app.toggles.RemoteFeatureDecorator
import app.toggles.TogglesRegistry
import app.toggles2.TogglesLoaderImpl
import c8.ApiFactory
import com.fenrozo.android.enabler.TogglesStorage
import com.fenrozo.android.enabler.di.FeaturesEnablerModule
import factory.DefaultFactory
import feature.toggle.startup.LoadFeaturesStartUpTask
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.auth.api.LoginService
import app.deeplink2.DeepLinkFactory
import app.deeplink3.DashboardDeepLinkRouter
import app.results.RestoreIdSource
import auth.AuthService
import auth.LoginServiceAuth
import di.LoginScreenDependencies
import app.login.channel.LoginChannelImpl
import app.login.channel.LoginResult
import app.splash.di.SplashDependencies
import app.urideeplink.UriDeeplink
import flutter.navigation_stack.ServiceProvider

/**
 * The app's component, written by hand in the shape of generated code: it owns every binding, builds each
 * once where the app needs one instance (DoubleCheck) and hands each provider the objects it asks for.
 */
class AppComponentImpl(private val application: Application) : AppComponent, ApplicationInjector, SplashComponent,
    StorageEntryPoint, MessagingDependencies, ShortTaskComponent, LoginScreenDependencies, SplashDependencies {

    /**
     * Wraps the Application itself, so get() always returns this same object and builds nothing.
     */
    private val applicationProvider: Provider<Application> = InstanceFactory.create(application)

    /**
     * One AppBuildInfo for the whole component, so every provider that reads it gets the same
     * object.
     */
    private val appBuildInfoProvider: Provider<AppBuildInfo> =
        DoubleCheck.provider(Provider { AppBuildInfo(applicationProvider.get()) })

    /**
     * One dispatchers factory, shared by every channel, task and manager below.
     */
    private val dispatchersFactoryProvider: Provider<DispatchersFactory> =
        DoubleCheck.provider(Provider { DispatchersFactory() })

    /**
     * One engine holder, shared by every channel below, so they all receive the same holder
     * object.
     */
    private val flutterEngineHolderProvider: Provider<FlutterEngineHolder> =
        DoubleCheck.provider(Provider { FlutterEngineHolderImpl(applicationProvider.get(), appBuildInfoProvider.get()) })

    /**
     * ServiceFactory picks what it builds by the trailing id. switching caches the result and
     * types it without a runtime check. startUpChannel and deepLinkFactory both use this one
     * handler.
     */
    private val startUpChannelHandlerProvider: Provider<StartUpChannelHandler> =
        switching(ServiceFactory(flutterEngineHolderProvider, 2))

    /** Links by "host+path", parsed into the screens they open. */
    private val deeplinkParsersProvider: Provider<Map<String, DeeplinkParser<out ParcelableMarker>>> = Provider {
        // A new map is built on every get(). mapOf keeps the last value for a repeated key, so a
        // key written twice silently drops the earlier parser.
        mapOf(
            "1/splash/show" to app.deeplink5.UriDeeplinkParser(),
            "1/login/show" to deeplink3.LoginDeeplinkParser(),
            "1/demo/show" to deeplink.DeeplinkUriParser(),
            "1/flutter/show" to UriDeeplinkParser(),
        )
    }

    /** The fragment factory of each link class. */
    private val fragmentFactoriesProvider: Provider<Map<Class<*>, app.deeplink4.DeeplinkFragmentFactory>> = Provider {
        // Keys are Class objects. Two of these factories take a new DependencyContainer each time
        // the map is built.
        mapOf(
            FlutterDeepLink::class.java to FlutterDeeplinkFragmentFactory(DependencyContainer()),
            deeplink.AndroidScreenDeeplink::class.java to deeplink.DeeplinkFragmentFactory(),
            deeplinks.LoginDeeplink::class.java to deeplink3.DeeplinkFragmentFactory(),
            deeplinks.RecoveryDeeplink::class.java to app.recovery.RecoveryFragmentFactory(DependencyContainer()),
            UriDeeplink::class.java to app.deeplink5.DeeplinkFragmentFactory(),
        )
    }

    /** The deeplink deserializer for ParcelableMarker over the parsers (FeatureProvider 1). */
    private val typeAdapterEntriesProvider: Provider<Set<TypeAdapterEntry>> = switching(FeatureProvider(deeplinkParsersProvider, 1))

    /**
     * A new set is built on each get(). Only gsonProvider takes this provider, and that one is
     * cached, so the set is in effect used once.
     */
    private val typeAdapterFactoriesProvider: Provider<Set<TypeAdapterFactory>> = Provider {
        // The first entry is cast to TypeAdapterFactory, so anything else throws
        // ClassCastException when Gson is built. Each registerSubtype label is the JSON value that
        // selects a subtype. For example, "schedule_notification" selects ScheduleNotification, so
        // labels must match what the other side writes. A label may repeat across factories, as
        // "clear_user" does for ChannelAction and LoginResult, because each factory handles only
        // its own base type.
        setOf(
            ScreenAdapterProvider.Holder.instance.get() as TypeAdapterFactory,
            RuntimeTypeAdapterFactory(FlutterIntents::class.java)
                .registerSubtype(FlutterIntents.FlutterIntent::class.java, "flutter_intent"),
            CollectionSkipNullAdapterFactory(),
            RuntimeTypeAdapterFactory(FlutterNotificationAction::class.java)
                .registerSubtype(FlutterNotificationAction.SubscribeTopic::class.java, "subscribe_topic")
                .registerSubtype(FlutterNotificationAction.UnsubscribeTopic::class.java, "unsubscribe_topic")
                .registerSubtype(FlutterNotificationAction.ResetToken::class.java, "reset_token")
                .registerSubtype(FlutterNotificationAction.ScheduleNotification::class.java, "schedule_notification"),
            RuntimeTypeAdapterFactory(ChannelAction::class.java)
                .registerSubtype(ChannelAction.ShowConversations::class.java, "show")
                .registerSubtype(ChannelAction.UpdateUserAction::class.java, "set_user")
                .registerSubtype(ChannelAction.ClearUser::class.java, "clear_user"),
            RuntimeTypeAdapterFactory(ToggleRequest::class.java).registerSubtype(ToggleRequest.RequestToggle::class.java, "request_toggle"),
            // Login channel replies name the request they answer.
            RuntimeTypeAdapterFactory(LoginResult::class.java)
                .registerSubtype(LoginResult.ClearUserResult::class.java, "clear_user")
                .registerSubtype(LoginResult.CurrentUserResult::class.java, "get_current_user")
                .registerSubtype(LoginResult.InitUserResult::class.java, "init_user"),
        )
    }

    /** The app's Gson: the sets above, null-safe for Kotlin fields (GsonFactory's default branch). */
    private val gsonProvider: Provider<Gson> =
        switching(GsonFactory(typeAdapterFactoriesProvider, typeAdapterEntriesProvider, appBuildInfoProvider, 6))

    /**
     * The channels below share one Gson, one engine holder and one dispatchers factory. The
     * switching id decides which class is built.
     */
    private val navigationStackChannelProvider: Provider<NavigationStackChannel> =
        switching(ServiceProvider(gsonProvider, flutterEngineHolderProvider, dispatchersFactoryProvider, 0))

    /**
     * GsonFactory yields Gson under id 6 and channel types under ids 2 and 3. Only the id selects
     * the product, so changing it changes what this field holds while the code still compiles.
     */
    private val navigationIntentChannelProvider: Provider<NavigationIntentChannelImpl> =
        switching(GsonFactory(flutterEngineHolderProvider, gsonProvider, dispatchersFactoryProvider, 2))

    private val navigationResultChannelProvider: Provider<NavigationResultChannelImpl> =
        switching(GsonFactory(gsonProvider, flutterEngineHolderProvider, dispatchersFactoryProvider, 3))

    /**
     * Built by a direct constructor call rather than by id, so the compiler checks the argument
     * types.
     */
    private val appLinkChannelProvider: Provider<AppLinkChannelImpl> = DoubleCheck.provider(Provider {
        AppLinkChannelImpl(dispatchersFactoryProvider.get(), gsonProvider.get(), flutterEngineHolderProvider.get())
    })

    /** Every Flutter channel: building them registers their handlers on the engine's messenger. */
    private val channelsProvider: Provider<Set<ChannelBase>> = Provider {
        // Each call builds a new set and so asks for all ten channels. Every member except the
        // logger channel comes from a cached provider, so repeated calls hold the same channel
        // objects.
        setOf(
            navigationStackChannelProvider.get(),
            navigationIntentChannelProvider.get(),
            navigationResultChannelProvider.get(),
            appLinkChannelProvider.get(),
            loggerChannelProvider.get(),
            notificationChannelProvider.get(),
            freshChatChannelProvider.get(),
            featureToggleChannelProvider.get(),
            flutterNetworkChannelProvider.get(),
            loginChannelProvider.get(),
        )
    }

    /**
     * Cast to the declared type without a check. It is not wrapped in DoubleCheck, so it caches
     * only if ServiceProvider itself does.
     */
    @Suppress("UNCHECKED_CAST")
    private val flutterEngineStartupProvider: Provider<FlutterEngineStartup> =
        ServiceProvider(flutterEngineHolderProvider, channelsProvider, startUpChannelHandlerProvider, 1) as Provider<FlutterEngineStartup>

    /** Every start-up task. */
    private val startUpTasksProvider: Provider<Set<NotificationInitTask>> = Provider {
        // setOf keeps insertion order, so iteration yields the engine start-up first and feature
        // loading last. Every get() calls all five providers.
        setOf<NotificationInitTask>(flutterEngineStartupProvider.get(), taskManagerProvider.get(),
            notificationChannelInitializerProvider.get(), freshChatStartupTaskProvider.get(),
            loadFeaturesStartUpTaskProvider.get())
    }

    /**
     * One instance answers both deeplinkFragmentFactory() and deeplinkRouter(), and it reads each
     * map only once, when it is built.
     */
    private val deeplinkRouterProvider: Provider<DeeplinkFragmentFactory> = DoubleCheck.provider(Provider {
        DeeplinkFragmentFactory(deeplinkParsersProvider.get(), fragmentFactoriesProvider.get())
    })

    /**
     * One undo stack for the app, so everything that takes it through the component shares its
     * contents.
     */
    private val undoStackProvider: Provider<UndoStack> = DoubleCheck.provider(Provider { UndoStackImpl() })

    /**
     * FeatureProvider id 4 over the engine holder. It is cached, so baseNavigationChannel always
     * returns the same object.
     */
    private val popRouteNavigatorProvider: Provider<BaseNavigationChannel> = switching(FeatureProvider(flutterEngineHolderProvider, 4))

    /**
     * The registry's bucket call runs once, and every featureToggles read returns that same
     * object.
     */
    private val featureTogglesProvider: Provider<FeatureToggles> =
        DoubleCheck.provider(Provider { togglesRegistryProvider.get().bucket(FeatureToggles::class.java) })

    // Push notifications: the notification channel to Flutter, the push and token handling, the scheduler.

    private val preferencesFactoryProvider: Provider<PreferencesFactory> =
        DoubleCheck.provider(Provider { PreferencesFactory(applicationProvider.get()) })

    /**
     * Cached id generator over the preferences factory, selected by ProviderFactory id 8.
     */
    private val idGeneratorProvider: Provider<IdGenerator> = switching(ProviderFactory(preferencesFactoryProvider, 8))

    /**
     * Not cached, so each get() makes a new NavigationIntentFactory.
     */
    private val intentFactoryProvider: Provider<IntentFactory> = Provider { NavigationIntentFactory() }

    /** The scheduler's one job runs the push module's tasks; the module is taken when a job runs, as it needs the scheduler. */
    private val taskSchedulerProvider: Provider<TaskScheduler> = DoubleCheck.provider(Provider {
        // Keyed by job class. For ShortTaskJob, the creator builds a fresh ShortTaskFactory for
        // every task, over the one cached push module.
        val creators = mapOf<Class<*>, ShortTaskCreator>(
            ShortTaskJob::class.java to ShortTaskCreator { ShortTaskFactory(getTaskFactory()).createTask(it) },
        )
        TaskScheduler(applicationProvider.get(), creators, appBuildInfoProvider.get())
    })

    /**
     * The explicit type arguments let DoubleCheck wrap NotificationDisplayerProvider as it is. The
     * one push module then backs getTaskFactory(), pushForwarder and the notification helper.
     */
    private val pushModuleProvider: Provider<NotificationDisplayerImpl> = DoubleCheck.provider<Provider<NotificationDisplayerImpl>, NotificationDisplayerImpl>(
        NotificationDisplayerProvider(applicationProvider, intentFactoryProvider, taskSchedulerProvider, idGeneratorProvider)
    )

    private val notificationChannelProvider: Provider<NotificationChannelImpl> = DoubleCheck.provider(Provider {
        NotificationChannelImpl(dispatchersFactoryProvider.get(), gsonProvider.get(), flutterEngineHolderProvider.get())
    })

    /**
     * One token manager, held by the notification helper, its initializer and the chat start-up
     * task alike.
     */
    private val tokenManagerProvider: Provider<TokenManager> = DoubleCheck.provider(Provider { TokenManager() })

    /**
     * The TopicManager is created once, because the helper that receives it is cached.
     */
    private val notificationHelperProvider: Provider<FlutterNotificationManagerImpl> = DoubleCheck.provider(Provider {
        FlutterNotificationManagerImpl(
            notificationChannelProvider.get(), pushModuleProvider.get(), tokenManagerProvider.get(), TopicManager(),
            dispatchersFactoryProvider.get(),
        )
    })

    /**
     * Not cached, so each get() builds a new initializer over the cached helper and token manager.
     */
    private val notificationChannelInitializerProvider: Provider<NotificationChannelInitializer> = Provider {
        NotificationChannelInitializer(notificationHelperProvider.get(), tokenManagerProvider.get(), dispatchersFactoryProvider.get())
    }

    // The logger channel, the task manager and the services, through the switching providers.
    private val loggerChannelProvider = LoggerChannelProvider(flutterEngineHolderProvider, dispatchersFactoryProvider)

    /**
     * TasksRegistry over the build info; in this class only the task manager reads it.
     */
    private val tasksRegistryProvider: Provider<TasksRegistry> = switching(ServiceFactory(appBuildInfoProvider, 0))

    /** The app has no blocking, background or foreground tasks yet: the sets are empty. */
    private val taskManagerProvider: Provider<TaskManager> = switching(
        TaskManagerProvider(
            applicationProvider, Provider { emptySet() }, Provider { emptySet() }, Provider { emptySet() },
            tasksRegistryProvider, Provider { ActionInvoker() }, dispatchersFactoryProvider,
        ),
    )

    /**
     * Three services from ServiceFactory over the Application, told apart only by their ids: 1, 10
     * and 11.
     */
    private val contextHolderProvider: Provider<ContextHolder> = switching(ServiceFactory(applicationProvider, 1))
    private val storageServiceProvider: Provider<StorageService> = switching(ServiceFactory(applicationProvider, 10))
    private val resourceProviderProvider: Provider<ResourceProvider> = switching(ServiceFactory(applicationProvider, 11))

    /**
     * Android returns the same SharedPreferences object for a given name within the process, so
     * repeated calls share one store. MODE_PRIVATE keeps the file to this app.
     */
    override fun storage(): SharedPreferences = application.getSharedPreferences("valtenia_storage", Context.MODE_PRIVATE)

    /** One instance of what a switching provider builds, as the type its id gives. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> switching(factory: Provider<*>): Provider<T> = DoubleCheck.provider(factory as Provider<T>)
    /**
     * Each read creates a new ProviderFactory over the cached push module. The result is cast to
     * PushForwarder, so an id yielding another type throws ClassCastException here.
     */
    override val pushForwarder: PushForwarder get() = ProviderFactory(pushModuleProvider, 9).get() as PushForwarder

    /**
     * Each read creates a new TokenForwarder over the cached chat manager and notification helper.
     */
    override val tokenListener: TokenListener get() = TokenForwarder(freshChatManagerProvider.get(), notificationHelperProvider.get())

    /**
     * The scheduler's job creator also calls this, once the component exists.
     */
    override fun getTaskFactory(): PushModule = pushModuleProvider.get()

    // End of push notifications.

    // Support chat: its channel to Flutter, its manager and its start-up task.

    private val freshChatChannelProvider: Provider<FreshChatChannelImpl> = DoubleCheck.provider(Provider {
        FreshChatChannelImpl(dispatchersFactoryProvider.get(), gsonProvider.get(), flutterEngineHolderProvider.get())
    })

    /**
     * One chat manager: the receiver, the chat start-up task and tokenListener all get this same
     * object.
     */
    private val freshChatManagerProvider: Provider<FreshChatManagerImpl> = DoubleCheck.provider(Provider {
        FreshChatManagerImpl(applicationProvider.get(), freshChatChannelProvider.get(), dispatchersFactoryProvider.get())
    })

    /**
     * Not wrapped in DoubleCheck and cast without a check, so it caches only if FeatureProvider
     * does.
     */
    @Suppress("UNCHECKED_CAST")
    private val freshChatReceiverProvider: Provider<FreshChatReceiver> =
        FeatureProvider(freshChatManagerProvider, 5) as Provider<FreshChatReceiver>

    /**
     * ToggleProviderFactory builds the chat start-up task under id 1. It also builds the toggle
     * channel under id 0 and Retrofit under id 3.
     */
    @Suppress("UNCHECKED_CAST")
    private val freshChatStartupTaskProvider: Provider<FreshChatStartupTask> = ToggleProviderFactory(
        freshChatReceiverProvider, freshChatManagerProvider, tokenManagerProvider, dispatchersFactoryProvider, 1,
    ) as Provider<FreshChatStartupTask>

    // End of support chat.
    // --- Feature toggles and the network ---

    private val hostProviderProvider: Provider<HostProvider> = DoubleCheck.provider(Provider { HostProvider() })

    /** The cookie store's preferences file (FeatureProvider 13 over the preferences factory). */
    private val cookiePreferencesProvider: Provider<NotificationPrefs> = switching(FeatureProvider(preferencesFactoryProvider, 13))

    /** The session cookies, in their own preferences file. */
    private val pageStoreProvider: Provider<CookieStorage> =
        DoubleCheck.provider(Provider { PreferencesCookieStorage(cookiePreferencesProvider.get()) })

    /**
     * The error messages (FeatureProvider 12) feed the error handler (10), which feeds the call
     * adapter factory (ProviderFactory 6).
     */
    private val errorMessageProviderProvider: Provider<ErrorMessageProvider> = switching(FeatureProvider(applicationProvider, 12))

    private val errorHandlerProvider: Provider<ErrorHandler> = switching(FeatureProvider(errorMessageProviderProvider, 10))

    /**
     * The jar sits over pageStoreProvider, so OkHttp's jar and pageStore() reach the same
     * CookieStorage object.
     */
    private val cookieJarProvider: Provider<PersistentCookieJar> = switching(FeatureProvider(pageStoreProvider, 11))

    private val flutterNetworkChannelProvider: Provider<FlutterNetworkChannel> = DoubleCheck.provider(Provider {
        FlutterNetworkChannel(flutterEngineHolderProvider.get(), gsonProvider.get(), dispatchersFactoryProvider.get())
    })

    /**
     * OkHttp runs interceptors from addInterceptor on every call. It invokes the authenticator
     * only when a response asks for credentials, with status 401 or 407.
     */
    private val okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(Provider {
        OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(ProviderFactory(appBuildInfoProvider, 7).get() as UserAgentProviderImpl))
            .cookieJar(cookieJarProvider.get())
            .authenticator(NetworkInterceptor(flutterNetworkChannelProvider.get()))
            .build()
    })

    private val callAdapterFactoryProvider: Provider<CallAdapterFactory> = switching(ProviderFactory(errorHandlerProvider, 6))

    /** Retrofit on HostProvider's host: ToggleProviderFactory's last index. */
    private val retrofitProvider: Provider<Retrofit> = switching(
        ToggleProviderFactory(okHttpClientProvider, gsonProvider, hostProviderProvider, callAdapterFactoryProvider, 3)
    )

    /**
     * ApiFactory over the cached Retrofit. authService takes its LoginService from here through
     * FeatureProvider id 0.
     */
    private val apiFactoryProvider: Provider<ApiFactory> = switching(FeatureProvider(retrofitProvider, 14))

    private val togglesStorageProvider: Provider<TogglesStorage> = DoubleCheck.provider(Provider {
        FeaturesEnablerModule.provideTogglesStorage(applicationProvider.get(), appBuildInfoProvider.get())
    })

    /** The declared toggles, remote ones read through the storage. */
    private val togglesRegistryProvider: Provider<TogglesRegistry> = DoubleCheck.provider(Provider {
        // ProviderFactory id 0 over the storage yields the one RemoteFeatureDecorator. Its cast is
        // checked when the registry is first built.
        TogglesRegistry(appBuildInfoProvider.get(), setOf(DefaultFactory()), listOf(ProviderFactory(togglesStorageProvider, 0).get() as RemoteFeatureDecorator))
    })

    /**
     * Not cached, so each get() builds a new task and loader. It reads FeaturesApi through a fresh
     * ProviderFactory (id 1) over the cached Retrofit.
     */
    private val loadFeaturesStartUpTaskProvider: Provider<LoadFeaturesStartUpTask> = Provider {
        val api = ProviderFactory(retrofitProvider, 1).get() as FeaturesApi
        LoadFeaturesStartUpTask(
            dispatchersFactoryProvider.get(),
            togglesStorageProvider.get(),
            TogglesLoaderImpl(api, appBuildInfoProvider.get(), dispatchersFactoryProvider.get()),
        )
    }

    /**
     * The toggle channel reads the same cached registry that featureToggles takes its bucket from.
     */
    private val featureToggleChannelProvider: Provider<ChannelBase> = switching(
        ToggleProviderFactory(flutterEngineHolderProvider, gsonProvider, togglesRegistryProvider, dispatchersFactoryProvider, 0)
    )

    // --- Splash and the login channel ---

    /** The Flutter user session on valtenia_login_channel. */
    private val loginChannelProvider: Provider<LoginChannelImpl> = DoubleCheck.provider(Provider {
        // restoreIdSource() returns this same object, and the channel set holds it too.
        LoginChannelImpl(dispatchersFactoryProvider.get(), gsonProvider.get(), flutterEngineHolderProvider.get())
    })

    // --- Login screen: what its component takes from here ---

    private val authServiceProvider: Provider<AuthService> = DoubleCheck.provider(Provider {
        LoginServiceAuth(FeatureProvider(apiFactoryProvider, 0).get() as LoginService)
    })

    /**
     * Shares the one start-up channel handler with startUpChannel.
     */
    private val deepLinkFactoryProvider: Provider<DeepLinkFactory> =
        DoubleCheck.provider(Provider { DashboardDeepLinkRouter(startUpChannelHandlerProvider.get()) })

    override fun authService(): AuthService = authServiceProvider.get()
    override fun restoreIdSource(): RestoreIdSource = loginChannelProvider.get()
    override fun pageStore(): CookieStorage = pageStoreProvider.get()
    override fun deepLinkFactory(): DeepLinkFactory = deepLinkFactoryProvider.get()
    override fun dispatchersFactory(): DispatchersFactory = dispatchersFactoryProvider.get()

    override fun injectApp(app: ValteniaApp) {
        // startUpTasksProvider.get() builds all five start-up tasks, and what they take, during
        // injection. A second injection would build the uncached ones again.
        app.onCreateDelegate = DelegateHolder(StartupRunner(startUpTasksProvider.get()), applicationProvider.get())
    }

    override val startUpChannel: Connection get() = startUpChannelHandlerProvider.get()
    override val flutterEngineHolder: FlutterEngineHolder get() = flutterEngineHolderProvider.get()

    /**
     * Each read returns a new DependencyContainer, and fragmentFactoriesProvider makes its own as
     * well.
     */
    override val dependencyContainer: DependencyContainer get() = DependencyContainer()
    override fun deeplinkFragmentFactory(): DeeplinkFragmentFactory = deeplinkRouterProvider.get()
    override fun deeplinkRouter(): DeeplinkRouter = deeplinkRouterProvider.get()
    override val appLinkChannel: AppLinkChannel get() = appLinkChannelProvider.get()
    override val navigationResultChannel: NavigationResultChannel get() = navigationResultChannelProvider.get()
    override val flutterChannel: FlutterChannel get() = navigationIntentChannelProvider.get()
    override val baseNavigationChannel: BaseNavigationChannel get() = popRouteNavigatorProvider.get()
    override val featureToggles: FeatureToggles get() = featureTogglesProvider.get()
    override val notificationHelper: NotificationHelper get() = notificationHelperProvider.get()
    override val undoStack: UndoStack get() = undoStackProvider.get()
    /**
     * routeProvider and the channel set reach the same navigation stack channel.
     */
    override val routeProvider: RouteProvider get() = navigationStackChannelProvider.get()
}
