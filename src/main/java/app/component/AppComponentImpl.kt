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
import app.flutter.engine.EnginePopRouteNavigator
import app.flutter2.FlutterEngineHolder
import app.flutter2.FlutterEngineHolderImpl
import app.history.UndoStack
import app.history.UndoStackImpl
import app.model2.ParcelableMarker
import app.navigation.channel.NavigationIntentChannelImpl
import app.navigation.model.RouteProvider
import app.navigation.result.NavigationResultChannel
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
import g8.DeeplinkParserBinding
import initializer.NotificationInitTask
import javax.inject.Provider
import navigation_result.NavigationResultChannelImpl
import notifications.NotificationHelper
import ru.valtenia.ValteniaApp
import ru.valtenia.deeplink_impl.DeeplinkDeserializer
import splash.di.SplashComponent
import delegate.DelegateHolder
import delegate.StartupRunner

/**
 * The app's component, written by hand in the shape of generated code: it owns every binding, builds each
 * once where the app needs one instance (DoubleCheck) and hands each provider the objects it asks for.
 */
class AppComponentImpl(private val application: Application) : AppComponent, ApplicationInjector, SplashComponent,
    StorageEntryPoint {

    private val applicationProvider: Provider<Application> = InstanceFactory.create(application)

    private val appBuildInfoProvider: Provider<AppBuildInfo> =
        DoubleCheck.provider(Provider { AppBuildInfo(applicationProvider.get()) })

    private val dispatchersFactoryProvider: Provider<DispatchersFactory> =
        DoubleCheck.provider(Provider { DispatchersFactory() })

    private val flutterEngineHolderProvider: Provider<FlutterEngineHolder> =
        DoubleCheck.provider(Provider { FlutterEngineHolderImpl(applicationProvider.get(), appBuildInfoProvider.get()) })

    private val startUpChannelHandlerProvider: Provider<StartUpChannelHandler> =
        switching(ServiceFactory(flutterEngineHolderProvider, 2))

    /** Links by "host+path", parsed into the screens they open. */
    private val deeplinkParsersProvider: Provider<Map<String, DeeplinkParser<out ParcelableMarker>>> = Provider {
        mapOf(
            "1/splash/show" to app.deeplink5.UriDeeplinkParser(),
            "1/login/show" to deeplink3.UriDeeplinkFactory(),
            "1/demo/show" to deeplink.DeeplinkUriParser(),
            "1/flutter/show" to UriDeeplinkParser(),
        )
    }

    /** The fragment factory of each link class. */
    private val fragmentFactoriesProvider: Provider<Map<Class<*>, app.deeplink4.DeeplinkFragmentFactory>> = Provider {
        mapOf(
            FlutterDeepLink::class.java to FlutterDeeplinkFragmentFactory(DependencyContainer()),
            deeplink.AndroidScreenDeeplink::class.java to deeplink.DeeplinkFragmentFactory(),
        )
    }

    private val typeAdapterEntriesProvider: Provider<Set<TypeAdapterEntry>> = Provider {
        setOf(DeeplinkParserBinding(DeeplinkDeserializer(deeplinkParsersProvider.get()), ParcelableMarker::class.java))
    }

    private val typeAdapterFactoriesProvider: Provider<Set<TypeAdapterFactory>> = Provider {
        setOf(
            ScreenAdapterProvider.Holder.instance.get() as TypeAdapterFactory,
            RuntimeTypeAdapterFactory(FlutterIntents::class.java)
                .registerSubtype(FlutterIntents.FlutterIntent::class.java, "flutter_intent"),
            CollectionSkipNullAdapterFactory(),
        )
    }

    /** The app's Gson: the sets above, null-safe for Kotlin fields (GsonFactory's default branch). */
    private val gsonProvider: Provider<Gson> =
        switching(GsonFactory(typeAdapterFactoriesProvider, typeAdapterEntriesProvider, appBuildInfoProvider, 6))

    private val navigationStackChannelProvider: Provider<NavigationStackChannel> =
        switching(GsonFactory(flutterEngineHolderProvider, gsonProvider, dispatchersFactoryProvider, 4))

    private val navigationIntentChannelProvider: Provider<NavigationIntentChannelImpl> =
        switching(GsonFactory(flutterEngineHolderProvider, gsonProvider, dispatchersFactoryProvider, 2))

    private val navigationResultChannelProvider: Provider<NavigationResultChannelImpl> =
        switching(GsonFactory(gsonProvider, flutterEngineHolderProvider, dispatchersFactoryProvider, 3))

    private val appLinkChannelProvider: Provider<AppLinkChannelImpl> = DoubleCheck.provider(Provider {
        AppLinkChannelImpl(dispatchersFactoryProvider.get(), gsonProvider.get(), flutterEngineHolderProvider.get())
    })

    /** Every Flutter channel: building them registers their handlers on the engine's messenger. */
    private val channelsProvider: Provider<Set<ChannelBase>> = Provider {
        setOf(
            navigationStackChannelProvider.get(),
            navigationIntentChannelProvider.get(),
            navigationResultChannelProvider.get(),
            appLinkChannelProvider.get(),
            loggerChannelProvider.get(),
        )
    }

    private val flutterEngineStartupProvider: Provider<FlutterEngineStartup> = Provider {
        FlutterEngineStartup(flutterEngineHolderProvider.get(), channelsProvider.get(), startUpChannelHandlerProvider.get())
    }

    /** Every start-up task. */
    private val startUpTasksProvider: Provider<Set<NotificationInitTask>> = Provider {
        setOf<NotificationInitTask>(flutterEngineStartupProvider.get(), taskManagerProvider.get())
    }

    private val deeplinkRouterProvider: Provider<DeeplinkFragmentFactory> = DoubleCheck.provider(Provider {
        DeeplinkFragmentFactory(deeplinkParsersProvider.get(), fragmentFactoriesProvider.get())
    })

    private val undoStackProvider: Provider<UndoStack> = DoubleCheck.provider(Provider { UndoStackImpl() })

    private val popRouteNavigatorProvider: Provider<BaseNavigationChannel> =
        DoubleCheck.provider(Provider { EnginePopRouteNavigator(flutterEngineHolderProvider.get()) })

    private val featureTogglesProvider: Provider<FeatureToggles> = DoubleCheck.provider(Provider { FeatureToggles() })

    private val notificationHelperProvider: Provider<NotificationHelper> = Provider {
        object : NotificationHelper {
            override fun initManager() = TODO("joined with the push notifications")
            override fun notifyPush(push: app.push.Push) = TODO("joined with the push notifications")
            override fun notifyToken(token: String) = TODO("joined with the push notifications")
        }
    }

    // Issue 12 (gson): the logger channel, the task manager and the services, through the switching providers.
    private val loggerChannelProvider = LoggerChannelProvider(flutterEngineHolderProvider, dispatchersFactoryProvider)

    private val tasksRegistryProvider: Provider<TasksRegistry> = switching(ServiceFactory(appBuildInfoProvider, 0))

    /** The app has no blocking, background or foreground tasks yet: the sets are empty. */
    private val taskManagerProvider: Provider<TaskManager> = switching(
        TaskManagerProvider(
            applicationProvider, Provider { emptySet() }, Provider { emptySet() }, Provider { emptySet() },
            tasksRegistryProvider, Provider { ActionInvoker() }, dispatchersFactoryProvider,
        ),
    )

    private val contextHolderProvider: Provider<ContextHolder> = switching(ServiceFactory(applicationProvider, 1))
    private val storageServiceProvider: Provider<StorageService> = switching(ServiceFactory(applicationProvider, 10))
    private val resourceProviderProvider: Provider<ResourceProvider> = switching(ServiceFactory(applicationProvider, 11))

    override fun storage(): SharedPreferences = application.getSharedPreferences("valtenia_storage", Context.MODE_PRIVATE)

    /** One instance of what a switching provider builds, as the type its id gives. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> switching(factory: Provider<*>): Provider<T> = DoubleCheck.provider(factory as Provider<T>)

    override fun injectApp(app: ValteniaApp) {
        app.onCreateDelegate = DelegateHolder(StartupRunner(startUpTasksProvider.get()), applicationProvider.get())
    }

    override val router: Connection get() = startUpChannelHandlerProvider.get()
    override val preferences: FlutterEngineHolder get() = flutterEngineHolderProvider.get()

    override val router2: DependencyContainer get() = DependencyContainer()
    override fun analytics(): DeeplinkFragmentFactory = deeplinkRouterProvider.get()
    override fun deeplinkRouter(): DeeplinkRouter = deeplinkRouterProvider.get()
    override val resourceProvider: AppLinkChannel get() = appLinkChannelProvider.get()
    override val dispatchers: NavigationResultChannel get() = navigationResultChannelProvider.get()
    override val bootstrap: FlutterChannel get() = navigationIntentChannelProvider.get()
    override val settings2: BaseNavigationChannel get() = popRouteNavigatorProvider.get()
    override val sessionStore: FeatureToggles get() = featureTogglesProvider.get()
    override val navigationProvider: NotificationHelper get() = notificationHelperProvider.get()
    override val featureFlags: UndoStack get() = undoStackProvider.get()
    override val linkProvider: RouteProvider get() = navigationStackChannelProvider.get()
}
